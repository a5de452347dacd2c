package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * All fields default to null. Because nextDayFlg is a nullable Boolean, null is a separate state
 * from false, and the fee and time values may also be absent.
 */
data class DeliveryInfoBeanModel(
    @j_2(name = "storeName") val storeName: String? = null,
    @j_2(name = "storeAcceptionStatus") val storeAcceptionStatus: String? = null,
    @j_2(name = "orderEnabledStartTime") val orderEnabledStartTime: String? = null,
    @j_2(name = "orderEnabledEndTime") val orderEnabledEndTime: String? = null,
    @j_2(name = "nextDayFlg") val nextDayFlg: Boolean? = null,
    @j_2(name = "deliveryFeeTaxIn") val deliveryFeeTaxIn: Int? = null,
    @j_2(name = "deliveryEstimatedTimeFrom") val deliveryEstimatedTimeFrom: Int? = null,
    @j_2(name = "deliveryEstimatedTimeTo") val deliveryEstimatedTimeTo: Int? = null
)
