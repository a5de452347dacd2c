/*
 * Holds address info and a request token copied field for field from a CST007 response; both
 * default to null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST007ResponseModel

data class CigaretteAddressPositionSetting(
    val proostAddressInfo: String? = null,
    val requestTransactionToken: String? = null
) {
    companion object {
        fun of(value: CST007ResponseModel) = CigaretteAddressPositionSetting(
            proostAddressInfo = value.proostAddressInfo,
            requestTransactionToken = value.requestTransactionToken
        )
    }
}
