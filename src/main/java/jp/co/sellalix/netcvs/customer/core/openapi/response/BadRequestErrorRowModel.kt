package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Same fields, nullability and defaults as BadRequestErrorModel, but a separate type.
 */
data class BadRequestErrorRowModel (

    @j_2(name = "errorCode")
    val errorCode: String,

    @j_2(name = "errorMessage")
    val errorMessage: String,

    @j_2(name = "errorDescription")
    val errorDescription: String? = null
) {

}
