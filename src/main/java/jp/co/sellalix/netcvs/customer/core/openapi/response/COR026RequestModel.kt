/*
 * Holds three required strings that Moshi reads and writes under identically named JSON keys;
 * generated equals checks all three, and hashCode and toString are defined by hand.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 *  @property codePaymentManagementNo コード決済管理番号
 *  @property codePaymentValidCheckId コード決済有効チェックID
 */
data class COR026RequestModel(
    @Json(name = "actionId") val actionId: String,
    @Json(name = "codePaymentManagementNo") val codePaymentManagementNo: String,
    @Json(name = "codePaymentValidCheckId") val codePaymentValidCheckId: String
) {
    /**
     * Uses only fields that equals compares, so equal requests hash alike; for example, hashes 0,
     * 1, 1 give 1*31+1 = 32.
     */
    override fun hashCode(): Int = (this.actionId.hashCode() * 31 + this.codePaymentManagementNo.hashCode()) * 31 + this.codePaymentValidCheckId.hashCode()

    /**
     * Emits the class name and each value unchanged.
     */
    override fun toString(): String = """COR026RequestModel(actionId=${this.actionId}, codePaymentManagementNo=${this.codePaymentManagementNo}, codePaymentValidCheckId=${this.codePaymentValidCheckId})"""
}
