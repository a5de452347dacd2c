package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * errorCode and errorMessage are required; errorDescription defaults to null.
 */
data class BadRequestErrorModel (

    @j_2(name = "errorCode")
    val errorCode: String,

    @j_2(name = "errorMessage")
    val errorMessage: String,

    @j_2(name = "errorDescription")
    val errorDescription: String? = null
) {

}
