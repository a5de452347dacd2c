/*
 * Represents one goods entry from an API response for Moshi to decode. Each property is bound
 * through @Json to the JSON key of the same name. The priceChangedGoods key is parsed as a nested
 * PriceChangedGoodsInfoIntoFavoriteModel object.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * The first nine properties are non-null with no default, so the JSON must supply them. The last
 * five are nullable and default to null when their keys are absent.
 */
data class EnterStoreHandlingGoodsListModel(
    @Json(name = "goodsCd")
    val goodsCd: String,
    @Json(name = "goodsName")
    val goodsName: String,
    @Json(name = "taxExDispPrice")
    val taxExDispPrice: Int,
    @Json(name = "taxInDispPrice")
    val taxInDispPrice: Double,
    @Json(name = "liquorFlag")
    val liquorFlag: Boolean,
    @Json(name = "newGoodsFlag")
    val newGoodsFlag: Boolean,
    @Json(name = "discountFlag")
    val discountFlag: Boolean,
    @Json(name = "shortageFlag")
    val shortageFlag: Boolean,
    @Json(name = "customerReleaseDiv")
    val customerReleaseDiv: String,
    @Json(name = "goodsImgName")
    val goodsImgName: String? = null,
    @Json(name = "priceChangedGoods")
    val priceChangedGoods: PriceChangedGoodsInfoIntoFavoriteModel? = null,
    @Json(name = "cigaretteFlag")
    val cigaretteFlag: Boolean? = null,
    @Json(name = "customerGoodsImgName")
    val customerGoodsImgName: String? = null,
    @Json(name = "sevenNowGoodsImgName")
    val sevenNowGoodsImgName: String? = null
)
