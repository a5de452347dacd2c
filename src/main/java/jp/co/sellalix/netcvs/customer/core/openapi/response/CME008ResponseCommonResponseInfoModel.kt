/*
 * Moshi model holding just a nullable resultCode string, which defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CME008ResponseCommonResponseInfoModel(
    @Json(name = "resultCode") val resultCode: String? = null
) {
}
