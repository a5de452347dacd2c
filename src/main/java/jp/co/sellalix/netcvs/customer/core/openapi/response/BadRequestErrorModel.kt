/*
 * Moshi maps an error body here; errorCode and errorMessage are required, while errorDescription
 * defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class BadRequestErrorModel (

    @Json(name = "errorCode")
    val errorCode: String,

    @Json(name = "errorMessage")
    val errorMessage: String,

    @Json(name = "errorDescription")
    val errorDescription: String? = null
) {

}
