package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * taxExDispPrice is an Int but taxInDispPrice is a Double, so only the tax-included price can
 * carry a fraction. The last five properties default to null and may be omitted when constructing;
 * the first nine must always be given.
 */
data class EnterStoreHandlingGoodsListModel(
    @JsonName(name = "goodsCd")
    val goodsCd: String,
    @JsonName(name = "goodsName")
    val goodsName: String,
    @JsonName(name = "taxExDispPrice")
    val taxExDispPrice: Int,
    @JsonName(name = "taxInDispPrice")
    val taxInDispPrice: Double,
    @JsonName(name = "liquorFlag")
    val liquorFlag: Boolean,
    @JsonName(name = "newGoodsFlag")
    val newGoodsFlag: Boolean,
    @JsonName(name = "discountFlag")
    val discountFlag: Boolean,
    @JsonName(name = "shortageFlag")
    val shortageFlag: Boolean,
    @JsonName(name = "customerReleaseDiv")
    val customerReleaseDiv: String,
    @JsonName(name = "goodsImgName")
    val goodsImgName: String? = null,
    @JsonName(name = "priceChangedGoods")
    val priceChangedGoods: PriceChangedGoodsInfoIntoFavoriteModel? = null,
    @JsonName(name = "cigaretteFlag")
    val cigaretteFlag: Boolean? = null,
    @JsonName(name = "customerGoodsImgName")
    val customerGoodsImgName: String? = null,
    @JsonName(name = "sevenNowGoodsImgName")
    val sevenNowGoodsImgName: String? = null
)
