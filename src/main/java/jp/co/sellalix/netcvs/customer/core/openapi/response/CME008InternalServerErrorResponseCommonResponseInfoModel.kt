/*
 * Moshi model of three nullable strings, each read from the same-named JSON key and defaulting to
 * null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CME008InternalServerErrorResponseCommonResponseInfoModel(
    @Json(name = "resultCode") val resultCode: String? = null,
    @Json(name = "detailMessageCode") val detailMessageCode: String? = null,
    @Json(name = "detailMessage") val detailMessage: String? = null
) {
}
