package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 商品リスト(レコード)モデル。
 *
 * @param goodsCd 商品コード
 * @param goodsName 商品名
 * @param taxExDispPrice 税抜表示価格
 * @param taxInDispPrice 税込表示価格
 * @param favoriteFlag お気に入りフラグ
 * @param newGoodsFlag 新商品フラグ
 * @param saleGoodsFlag 特売商品フラグ
 * @param cigaretteFlag たばこフラグ
 * @param customerReleaseDiv 表示切替情報
 * @param goodsImgName 商品画像名
 * @param priceChangedGoods 価格変更情報
 * @param customerGoodsImgName お客様商品画像名
 * @param sevenNowGoodsImgName SevenーNow商品画像名
 */
data class OrderHistoryGoodsInfoListRowModel(
    @Json(name = "goodsCd")
    val goodsCd: String,
    @Json(name = "goodsName")
    val goodsName: String,
    @Json(name = "taxExDispPrice")
    val taxExDispPrice: Int,
    @Json(name = "taxInDispPrice")
    val taxInDispPrice: Double,
    @Json(name = "favoriteFlag")
    val favoriteFlag: Boolean,
    @Json(name = "newGoodsFlag")
    val newGoodsFlag: Boolean,
    @Json(name = "saleGoodsFlag")
    val saleGoodsFlag: Boolean,
    @Json(name = "cigaretteFlag")
    val cigaretteFlag: Boolean,
    @Json(name = "customerReleaseDiv")
    val customerReleaseDiv: String,
    @Json(name = "goodsImgName")
    val goodsImgName: String?=null,
    @Json(name = "priceChangedGoods")
    val priceChangedGoods: PriceChangedGoodsInfoIntoOrderHistoryModel?=null,
    @Json(name = "customerGoodsImgName")
    val customerGoodsImgName: String?=null,
    @Json(name = "sevenNowGoodsImgName")
    val sevenNowGoodsImgName: String?=null,
)
