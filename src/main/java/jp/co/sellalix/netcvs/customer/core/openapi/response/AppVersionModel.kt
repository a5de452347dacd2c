package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Only domain has a default; checkResult and newAppVersion must always be supplied.
 */
data class AppVersionModel (

    @j_2(name = "checkResult")
    val checkResult: String,

    @j_2(name = "newAppVersion")
    val newAppVersion: String,

    @j_2(name = "domain")
    val domain: String? = null
) {

}
