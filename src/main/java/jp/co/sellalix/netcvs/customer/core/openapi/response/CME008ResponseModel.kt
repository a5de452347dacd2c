/*
 * Moshi model wrapping the resultCode holder under commonResponseInfo, which defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CME008ResponseModel(
    @Json(name = "commonResponseInfo") val commonResponseInfo: CME008ResponseCommonResponseInfoModel? = null
) {
}
