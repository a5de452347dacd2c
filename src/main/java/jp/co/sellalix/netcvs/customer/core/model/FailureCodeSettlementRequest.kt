/*
 * Holds the identifiers for a failure-code settlement call and converts them into the COR025
 * request model.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR025RequestModel

data class FailureCodeSettlementRequest(
    val actionId: String,
    val codePaymentManagementNo: String,
    val codePaymentValidCheckId: String,
) {

    /**
     * Arguments are positional, so this order must match COR025RequestModel's constructor
     * parameters.
     */
    fun toCOR025RequestModel(): COR025RequestModel {
        return COR025RequestModel(
            actionId,
            codePaymentManagementNo,
            codePaymentValidCheckId
        )
    }
}
