package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Every field is nullable and defaults to null, so callers must handle null for any value not
 * supplied.
 */
data class DeliveryInfoModel(
    @JsonName(name = "storeAcceptionStatus") val storeAcceptionStatus: Boolean? = null,
    @JsonName(name = "orderEnabledStartTime") val orderEnabledStartTime: String? = null,
    @JsonName(name = "orderEnabledEndTime") val orderEnabledEndTime: String? = null,
    @JsonName(name = "nextDayFlg") val nextDayFlg: Boolean? = null,
    @JsonName(name = "deliveryEstimatedTimeFrom") val deliveryEstimatedTimeFrom: Int? = null,
    @JsonName(name = "deliveryEstimatedTimeTo") val deliveryEstimatedTimeTo: Int? = null,
    @JsonName(name = "deliveryAlertFlg") val deliveryAlertFlg: Boolean? = null
)
