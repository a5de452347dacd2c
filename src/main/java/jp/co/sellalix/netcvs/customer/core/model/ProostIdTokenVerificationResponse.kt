/*
 * Two nullable flags copied unchanged from a CST013ResponseModel by of; both default to null,
 * which is kept distinct from false.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST013ResponseModel

data class ProostIdTokenVerificationResponse(
    val faceAuthorizeFailFlg: Boolean? = null,
    val proostInaccessibleFlg: Boolean? = null,
) {

    companion object {
        fun of(value: CST013ResponseModel): ProostIdTokenVerificationResponse =
            ProostIdTokenVerificationResponse(value.faceAuthorizeFailFlg, value.proostInaccessibleFlg)
    }
}
