package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so the model can be built with any subset of
 * values. Callers must treat null as its own case: a null list differs from an empty one, and a
 * null flag differs from false. Each key string passed to @Json matches its property name, so
 * renaming a property leaves its key unchanged.
 */
data class COR003ResponseModel (
    @Json(name = "errorCodeList") val errorCodeList: List<String>? = null,
    @Json(name = "cartInfoCount") val cartInfoCount: Int? = null,
    @Json(name = "addGoodsList") val addGoodsList: List<CartGoodsPlusSevenNowGoodsImgInfoModel>? = null,
    @Json(name = "pickedGoodsList") val pickedGoodsList: List<CartGoodsPlusSevenNowGoodsImgInfoModel>? = null,
    @Json(name = "subtotalFeeTaxIn") val subtotalFeeTaxIn: Int? = null,
    @Json(name = "subtotalFeeTaxEx") val subtotalFeeTaxEx: Int? = null,
    @Json(name = "freeShippingPrice") val freeShippingPrice: Int? = null,
    @Json(name = "freeShippingShortagePrice") val freeShippingShortagePrice: Int? = null,
    @Json(name = "deliveryFeeTaxIn") val deliveryFeeTaxIn: Int? = null,
    @Json(name = "deliveryFeeTaxEx") val deliveryFeeTaxEx: Int? = null,
    @Json(name = "deliveryFeeDiscount") val deliveryFeeDiscount: Int? = null,
    @Json(name = "freeDeliveryMsgDisplayType") val freeDeliveryMsgDisplayType: String? = null,
    @Json(name = "minimumUsagePrice") val minimumUsagePrice: Int? = null,
    @Json(name = "minimumUsageShortagePrice") val minimumUsageShortagePrice: Int? = null,
    @Json(name = "subtotalInfo") val subtotalInfo: SubtotalInfoModel? = null,
    @Json(name = "smallAmountOrderBorderValue") val smallAmountOrderBorderValue: Int? = null,
    @Json(name = "smallAmountOrderTaxInDeliveryFee") val smallAmountOrderTaxInDeliveryFee: Int? = null,
    @Json(name = "maxPrice") val maxPrice: Int? = null,
    @Json(name = "totalCount") val totalCount: Int? = null,
    @Json(name = "cigaretteProductsExistsFlg") val cigaretteProductsExistsFlg: Boolean? = null,
    @Json(name = "cigaretteOrderMaxAmount") val cigaretteOrderMaxAmount: Int? = null,
    @Json(name = "totalDiscountAmount") val totalDiscountAmount: Int? = null
)
