/*
 * Builds one sample GoodsRowData per shelf title variant, all sharing the same goods list, plus a
 * two-row list of the Division7 sample.
 */
package jp.co.sellalix.netcvs.customer.core.model

/**
 * Division1 and Division2 take a see-more flag, and here it is true for both.
 */
val previewGoodsRowDataDivision1 = GoodsRowData(
    goodsShelfTitle = GoodsShelfTitle.Division1(shouldDisplaySeeMoreLink = true),
    goodsList = previewGoodsPanelDataList
)

val previewGoodsRowDataDivision2 = GoodsRowData(
    goodsShelfTitle = GoodsShelfTitle.Division2(shouldDisplaySeeMoreLink = true),
    goodsList = previewGoodsPanelDataList
)

/**
 * Division3 through Division6, Division8 and Division9 are passed without arguments.
 */
val previewGoodsRowDataDivision3 = GoodsRowData(
    goodsShelfTitle = GoodsShelfTitle.Division3,
    goodsList = previewGoodsPanelDataList
)

val previewGoodsRowDataDivision4 = GoodsRowData(
    goodsShelfTitle = GoodsShelfTitle.Division4,
    goodsList = previewGoodsPanelDataList
)

val previewGoodsRowDataDivision5 = GoodsRowData(
    goodsShelfTitle = GoodsShelfTitle.Division5,
    goodsList = previewGoodsPanelDataList
)

val previewGoodsRowDataDivision6 = GoodsRowData(
    goodsShelfTitle = GoodsShelfTitle.Division6,
    goodsList = previewGoodsPanelDataList
)

/**
 * Division7 is the only title here that carries text fields and a row index, which is 0.
 */
val previewGoodsRowDataDivision7 = GoodsRowData(
    goodsShelfTitle = GoodsShelfTitle.Division7(
        title = "かんたん！時短調理特集",
        generalFeatureCategory = "汎用特集カテゴリ",
        catchCopy = "キャッチコピーが入ります",
        rowIndex = 0
    ),
    goodsList = previewGoodsPanelDataList
)

val previewGoodsRowDataDivision8 = GoodsRowData(
    goodsShelfTitle = GoodsShelfTitle.Division8,
    goodsList = previewGoodsPanelDataList
)

val previewGoodsRowDataDivision9 = GoodsRowData(
    goodsShelfTitle = GoodsShelfTitle.Division9,
    goodsList = previewGoodsPanelDataList
)

/**
 * Both entries are the same instance, so they are equal and share a rowIndex of 0.
 */
val previewGoodsRowDataDivision7List = listOf(
    previewGoodsRowDataDivision7,
    previewGoodsRowDataDivision7
)
