/*
 * Builds a ScannedJanCdResult from one TScannedJanCdResultEntityRowModel row.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.TScannedJanCdResultEntityRowModel

data class ScannedJanCdResult(
    val sequenceNo: Int? = null,
    val janCd: String? = null,
) {
    companion object {
        /**
         * Copies both fields as they are, so nulls pass through.
         */
        fun of(value: TScannedJanCdResultEntityRowModel): ScannedJanCdResult =
            ScannedJanCdResult(
                sequenceNo = value.sequenceNo,
                janCd = value.janCd,
            )
    }
}
