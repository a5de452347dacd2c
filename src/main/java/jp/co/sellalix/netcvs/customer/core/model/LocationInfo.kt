/*
 * Holds the request transaction token taken from a CST003ResponseModel response.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST003ResponseModel

data class LocationInfo(
        val requestTransactionToken: String? = null
) {
    companion object {
        /**
         * Copies the token as is, so a null in the response stays null.
         */
        fun of(value: CST003ResponseModel): LocationInfo {
            return LocationInfo(
                value.requestTransactionToken
            )
        }
    }
}
