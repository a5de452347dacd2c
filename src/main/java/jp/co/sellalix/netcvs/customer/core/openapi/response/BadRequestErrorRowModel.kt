/*
 * Same fields as BadRequestErrorModel: required errorCode and errorMessage, plus an optional
 * errorDescription that defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class BadRequestErrorRowModel (

    @Json(name = "errorCode")
    val errorCode: String,

    @Json(name = "errorMessage")
    val errorMessage: String,

    @Json(name = "errorDescription")
    val errorDescription: String? = null
) {

}
