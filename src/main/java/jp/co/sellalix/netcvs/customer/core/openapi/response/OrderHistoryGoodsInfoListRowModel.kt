package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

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
    @JsonName(name = "goodsCd")
    val goodsCd: String,
    @JsonName(name = "goodsName")
    val goodsName: String,
    @JsonName(name = "taxExDispPrice")
    val taxExDispPrice: Int,
    @JsonName(name = "taxInDispPrice")
    val taxInDispPrice: Double,
    @JsonName(name = "favoriteFlag")
    val favoriteFlag: Boolean,
    @JsonName(name = "newGoodsFlag")
    val newGoodsFlag: Boolean,
    @JsonName(name = "saleGoodsFlag")
    val saleGoodsFlag: Boolean,
    @JsonName(name = "cigaretteFlag")
    val cigaretteFlag: Boolean,
    @JsonName(name = "customerReleaseDiv")
    val customerReleaseDiv: String,
    @JsonName(name = "goodsImgName")
    val goodsImgName: String?=null,
    @JsonName(name = "priceChangedGoods")
    val priceChangedGoods: PriceChangedGoodsInfoIntoOrderHistoryModel?=null,
    @JsonName(name = "customerGoodsImgName")
    val customerGoodsImgName: String?=null,
    @JsonName(name = "sevenNowGoodsImgName")
    val sevenNowGoodsImgName: String?=null,
)
