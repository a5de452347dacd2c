/*
 * Holds the text fragments that the error-message use case concatenates around price figures.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

data class GetG21ErrorMessageToG20UseCaseStrings(
    val CS_G21_122: String,
    val CS_G21_123: String,
    val CS_G21_124: String,
    val CS_G21_125: String,
    val CS_G21_127: String,
    val CS_G21_128: String,
    val CS_G21_129: String,
)
