/*
 * Moshi model with a single non-null goodsCd string and no default.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class COR002RequestModel(
    @Json(name = "goodsCd") val goodsCd: String
) {

}
