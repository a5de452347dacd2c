package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Only errorDescription is optional; it is null when not supplied.
 */
data class ForceVersionCheckErrorModel (
    @j_2(name = "errorCode")
    val errorCode: String,
    @j_2(name = "errorMessage")
    val errorMessage: String,
    @j_2(name = "errorDescription")
    val errorDescription: String? = null
)
