/*
 * Defines sample category list items for previews and an extension that rebuilds a list of items
 * so that each second-level category hierarchy gets a shelf row attached as its parent. All
 * samples are built from one shared goods row. Only the first sample varies the code and name of
 * each row, which gives thirteen distinct entries. The other samples each repeat the same row
 * three times.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.setParentCategory

/**
 * Thirteen copies of the shared row, each differing only in goodsCd and goodsName, which are set
 * to the same number string; for example, the fifth entry has code "5" and name "5".
 */
val previewCategoryListItem1 = CategoryListItem(
    categoryHierarchy = CategoryHierarchy.of("1", "01"),
    goodsList = listOf(
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "1",
            goodsName = GoodsName("1")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "2",
            goodsName = GoodsName("2")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "3",
            goodsName = GoodsName("3")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "4",
            goodsName = GoodsName("4")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "5",
            goodsName = GoodsName("5")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "6",
            goodsName = GoodsName("6")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "7",
            goodsName = GoodsName("7")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "8",
            goodsName = GoodsName("8")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "9",
            goodsName = GoodsName("9")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "10",
            goodsName = GoodsName("10")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "11",
            goodsName = GoodsName("11")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "12",
            goodsName = GoodsName("12")
        ),
        previewGoodsListForCategorySearchRow.copy(
            goodsCd = "13",
            goodsName = GoodsName("13")
        )
    )
)

/**
 * Samples 2 to 5 each hold the unchanged shared row three times, so their goods entries are equal;
 * the samples differ only in the second argument passed to CategoryHierarchy.of.
 */
val previewCategoryListItem2 = CategoryListItem(
    categoryHierarchy = CategoryHierarchy.of("1", "02"),
    goodsList = listOf(
        previewGoodsListForCategorySearchRow,
        previewGoodsListForCategorySearchRow,
        previewGoodsListForCategorySearchRow
    )
)

val previewCategoryListItem3 = CategoryListItem(
    categoryHierarchy = CategoryHierarchy.of("1", "03"),
    goodsList = listOf(
        previewGoodsListForCategorySearchRow,
        previewGoodsListForCategorySearchRow,
        previewGoodsListForCategorySearchRow
    )
)

val previewCategoryListItem4 = CategoryListItem(
    categoryHierarchy = CategoryHierarchy.of("1", "04"),
    goodsList = listOf(
        previewGoodsListForCategorySearchRow,
        previewGoodsListForCategorySearchRow,
        previewGoodsListForCategorySearchRow
    )
)

val previewCategoryListItem5 = CategoryListItem(
    categoryHierarchy = CategoryHierarchy.of("1", "05"),
    goodsList = listOf(
        previewGoodsListForCategorySearchRow,
        previewGoodsListForCategorySearchRow,
        previewGoodsListForCategorySearchRow
    )
)

/**
 * Returns a new list of the same length and order, and an empty receiver yields an empty list.
 * Each item is rebuilt with its original goodsList. Only a CategoryHierarchy.Level2 hierarchy is
 * replaced by the result of setParentCategory with the given row; any other hierarchy passes
 * through unchanged.
 */
fun List<CategoryListItem>.applyCategoryHierarchy(shelfListRow: ShelfListRow): List<CategoryListItem> =
    this.map { item ->
        CategoryListItem(
            categoryHierarchy = when (val categoryHierarchy = item.categoryHierarchy) {
                is CategoryHierarchy.Level2 -> categoryHierarchy.setParentCategory(
                    shelfListRow
                )
                else -> item.categoryHierarchy
            },
            goodsList = item.goodsList
        )
    }
