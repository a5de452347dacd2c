/*
 * Holds a decoded response body read through Moshi, with each property bound to the JSON key named
 * in its @Json annotation. Nested sections are mapped to their own model classes, while names are
 * strings and the two small-amount-order values are integers.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null instead of failing the parse.
 */
data class COR013ResponseModel(
    @Json(name = "stockCheck")
    val stockCheck: StockCheckInfoModel? = null,
    @Json(name = "stockCheckGoodsList")
    val stockCheckGoodsList: List<StockCheckGoodsModel>? = null,
    @Json(name = "subtotalInfo")
    val subtotalInfo: SubtotalInfoModel? = null,
    @Json(name = "deliveryOrder")
    val deliveryOrder: DeliveryOrderModel? = null,
    @Json(name = "stockCheckCoupon")
    val stockCheckCoupon: StockCheckCouponModel? = null,
    @Json(name = "storeName")
    val storeName: String? = null,
    @Json(name = "paymentMethodName")
    val paymentMethodName: String? = null,
    @Json(name = "specificStoreReplacementInfo")
    val specificStoreReplacementInfo: SpecificStoreReplacementModel? = null,
    @Json(name = "smallAmountOrderBorderValue")
    val smallAmountOrderBorderValue: Int? = null,
    @Json(name = "smallAmountOrderTaxInDeliveryFee")
    val smallAmountOrderTaxInDeliveryFee: Int? = null
) {
}
