/*
 * Carries the three code payment identifiers and copies them unchanged into either of two request
 * models, one for the information check and one for registration.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR024RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR026RequestModel

data class CodePaymentRequest(
    val actionId: String,
    val codePaymentManagementNo: String,
    val codePaymentValidCheckId: String
) {
    /**
     * コード決済情報確認Request
     *
     * @return コード決済情報確認Request
     */
    fun toCOR024RequestModel(): COR024RequestModel {
        // Builds a new request on each call, with fields mapped one to one by the same names.
        return COR024RequestModel(
            actionId = this.actionId, // アクションID
            codePaymentManagementNo = this.codePaymentManagementNo, // コード決済管理番号
            codePaymentValidCheckId = this.codePaymentValidCheckId // コード決済有効性チェックID
        )
    }

    /**
     * コード決済登録Request
     *
     * @return コード決済登録Request
     */
    fun toCOR026RequestModel(): COR026RequestModel {
        // Takes the same three values as the COR024 request, so both requests built from one
        // instance carry identical IDs.
        return COR026RequestModel(
            actionId = this.actionId, // アクションID
            codePaymentManagementNo = this.codePaymentManagementNo, // コード決済管理番号
            codePaymentValidCheckId = this.codePaymentValidCheckId // コード決済有効性チェックID
        )
    }
}
