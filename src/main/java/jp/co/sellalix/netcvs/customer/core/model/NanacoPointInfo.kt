/*
 * Carries the point balance and point use target amount copied from a COR012ResponseModel; both
 * are nullable Ints.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR012ResponseModel

data class NanacoPointInfo(
        val pointBalance: Int? = null,
        val pointUseTargetAmount: Int? = null
) {
    companion object {
        /**
         * Both fields pass through unchanged, with no range check and no replacement for nulls.
         */
        fun of(value: COR012ResponseModel): NanacoPointInfo {
            return NanacoPointInfo(
                value.pointBalance,
                value.pointUseTargetAmount
            )
        }
    }
}
