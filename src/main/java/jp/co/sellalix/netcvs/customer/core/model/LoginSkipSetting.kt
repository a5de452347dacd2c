/*
 * Wraps the non-null login skip flag read from a CME007RequestModel.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CME007RequestModel

data class LoginSkipSetting(
    val loginSkipSetting: Boolean
) {
    companion object {
        /**
         * Copies the flag unchanged; the field has no default, so a value must always be given.
         */
        fun of(value: CME007RequestModel): LoginSkipSetting {
            return LoginSkipSetting(
                value.loginSkipSetting
            )
        }
    }
}
