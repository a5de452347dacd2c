/*
 * Moshi model wrapping the three-string info object under commonResponseInfo, which defaults to
 * null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CME008InternalServerErrorResponseModel(
    @Json(name = "commonResponseInfo") val commonResponseInfo: CME008InternalServerErrorResponseCommonResponseInfoModel? = null
) {
}
