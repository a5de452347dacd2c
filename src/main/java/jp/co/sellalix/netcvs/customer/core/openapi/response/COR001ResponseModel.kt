package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * The list is nullable, so readers must handle both a null list and an empty one.
 */
data class COR001ResponseModel(
    @JsonName(name = "orderInfoList") val orderInfoList: List<OrderInfoModel>? = null
) {
}
