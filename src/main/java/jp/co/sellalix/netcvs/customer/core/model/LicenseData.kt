/*
 * Pairs a license name with its full text body as a plain value holder.
 */
package jp.co.sellalix.netcvs.customer.core.model

data class LicenseData(
    val name: String,
    val content: String
)
