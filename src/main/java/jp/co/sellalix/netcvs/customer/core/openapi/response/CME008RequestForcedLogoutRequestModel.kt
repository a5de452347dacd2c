/*
 * Moshi model carrying one non-null commonMemberIdHash string, with no default.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CME008RequestForcedLogoutRequestModel(@Json(name = "commonMemberIdHash") val commonMemberIdHash: String)
