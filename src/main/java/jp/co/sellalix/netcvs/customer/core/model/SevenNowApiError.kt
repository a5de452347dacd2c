/*
 * Carries an API error in which the code and message are required and the description and token
 * are optional.
 */
package jp.co.sellalix.netcvs.customer.core.model

data class SevenNowApiError(
    val errorCode: String,
    val errorMessage: String,
    val errorDescription: String? = null,
    val requestTransactionToken: String? = null,
)
