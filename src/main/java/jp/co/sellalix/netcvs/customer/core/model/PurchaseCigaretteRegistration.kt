/*
 * Holds the URL and inaccessible flag from the cigarette-purchase registration response, copied
 * from the API model by of.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST010ResponseModel

data class PurchaseCigaretteRegistration(
    val url: String? = null,
    val proostInaccessibleFlg: Boolean? = null
){
    companion object {
        /**
         * Both fields are copied as they are, so nulls in the response stay null here.
         */
        fun of(value: CST010ResponseModel) = PurchaseCigaretteRegistration(
            value.url,
            value.proostInaccessibleFlg)
    }
}
