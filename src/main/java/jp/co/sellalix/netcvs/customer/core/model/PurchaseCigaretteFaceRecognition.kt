/*
 * Carries a nullable url and flag from a CST012ResponseModel, copied unchanged by of; each
 * defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST012ResponseModel

data class PurchaseCigaretteFaceRecognition(
    val url: String? = null,
    val proostInaccessibleFlg: Boolean? = null,
) {

    companion object {
        fun of(value: CST012ResponseModel): PurchaseCigaretteFaceRecognition =
            PurchaseCigaretteFaceRecognition(value.url, value.proostInaccessibleFlg)
    }
}
