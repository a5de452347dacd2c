/*
 * Moshi maps the JSON keys onto these fields; only domain may be missing and then defaults to
 * null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class AppVersionModel (

    @Json(name = "checkResult")
    val checkResult: String,

    @Json(name = "newAppVersion")
    val newAppVersion: String,

    @Json(name = "domain")
    val domain: String? = null
) {

}
