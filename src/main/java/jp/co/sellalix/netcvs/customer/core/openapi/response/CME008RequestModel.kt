/*
 * Moshi model nesting the commonMemberIdHash holder under forcedLogoutRequest, which defaults to
 * null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CME008RequestModel(
    @Json(name = "forcedLogoutRequest") val forcedLogoutRequest: CME008RequestForcedLogoutRequestModel? = null
) {
}
