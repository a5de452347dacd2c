/*
 * Carries four nullable strings copied from a COR017 response, each defaulting to null so an empty
 * instance can be built without arguments.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR017ResponseModel

data class OrderConfirmFix(
    val codePaymentManagementNo: String? = null, // 決済管理番号
    val codePaymentValidCheckId: String? = null, // 決済確定許可ID
    val signedURL: String? = null, // S3署名付きURL
    val requestTransactionToken: String? = null
) {
    companion object {
        /**
         * Copies the four response fields by position, so their order must match the
         * constructor's.
         */
        fun of(value: COR017ResponseModel) = OrderConfirmFix(
            value.codePaymentManagementNo,
            value.codePaymentValidCheckId,
            value.signedURL,
            value.requestTransactionToken
        )
    }
}
