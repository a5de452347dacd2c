/*
 * Represents one row of the category search goods table and builds it from the OpenAPI response
 * row model. The companion's of copies the plain fields one to one and wraps the name, image
 * names, prices and nested category code sets in model types.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.openapi.response.GoodsListForCategorySearchRowModel

/**
 * カテゴリ検索一覧 テーブルの行
 */
data class GoodsListForCategorySearchRow(
    val goodsCd: String, // アイテムコード
    val categoryCodeSetList: List<CategoryCodeSetListRow> ? = null,
    val pma: String, //pma
    val infoSeparation: String, // 情報分離
    val smallSeparation: String, // 小分け
    val goodsName: GoodsName, // 商品名
    val taxExDispPrice: Int, // 表示価格（税抜）
    val taxInDispPrice: Double, // 表示価格（税込）
    val liquorFlag: Boolean, // 酒フラグ
    val newGoodsFlag: Boolean, // 新商品フラグ
    val saleGoodsFlag: Boolean, // 特売商品フラグ
    val cigaretteFlag: Boolean, // タバコフラグ
    val favoriteFlag: Boolean, // お気に入り表示
    val goodsImage: S3ImageUrl = S3ImageUrl(""), // 画像データ
    val taxExChangedPrice: Price? = null, // 表示価格変更（税抜）
    val taxInChangedPrice: Price? = null, // 表示価格変更（税込）
    val sorting: String? = null, // ソート
    val goodsRank: String? = null, // 商品ランク
    val customerReleaseDiv: String? = null, // 顧客リリース区分
    val customerGoodsImgName: S3ImageUrl? = null, // 顧客向け商品画像
    val sevenNowGoodsImgName: S3ImageUrl? = null // セブンナウ商品画像
) {
    companion object {
        fun of(value: GoodsListForCategorySearchRowModel): GoodsListForCategorySearchRow {
            // Unlike the constructor defaults, a row built here always gets a non-null
            // categoryCodeSetList, customerGoodsImgName and sevenNowGoodsImgName, because each is
            // mapped or wrapped unconditionally.
            return GoodsListForCategorySearchRow(
                goodsCd = value.goodsCd,
                categoryCodeSetList = value.categoryCodeSetList.map {
                    // Each element is converted in order, and an empty response list yields an
                    // empty list, not null.
                    CategoryCodeSetListRow.of(it)
                },
                pma = value.pma,
                infoSeparation = value.infoSeparation,
                smallSeparation = value.smallSeparation,
                goodsName = GoodsName(value.goodsName),
                taxExDispPrice = value.taxExDispPrice,
                taxInDispPrice = value.taxInDispPrice.toDouble(),
                liquorFlag = value.liquorFlag,
                newGoodsFlag = value.newGoodsFlag,
                saleGoodsFlag = value.saleGoodsFlag,
                cigaretteFlag = value.cigaretteFlag,
                favoriteFlag = value.favoriteFlag,
                goodsImage = S3ImageUrl(value.goodsImgName),
                taxExChangedPrice = value.priceChangedGoods?.taxExChangedPrice?.let { Price(it.toInt()) },
                taxInChangedPrice = value.priceChangedGoods?.taxInChangedPrice?.let { Price(it.toDouble()) },
                sorting = value.sorting,
                goodsRank = value.goodsRank,
                customerReleaseDiv = value.customerReleaseDiv,
                customerGoodsImgName = S3ImageUrl(value.customerGoodsImgName),
                sevenNowGoodsImgName = S3ImageUrl(value.sevenNowGoodsImgName)
            )
        }
    }
}
