/*
 * Moshi model holding a nullable list of OrderInfoModel under orderInfoList.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class COR001ResponseModel(
    @Json(name = "orderInfoList") val orderInfoList: List<OrderInfoModel>? = null
) {
}
