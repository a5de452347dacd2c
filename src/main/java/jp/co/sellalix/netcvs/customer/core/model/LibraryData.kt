/*
 * Pairs a library name with the name of its license as a plain value holder.
 */
package jp.co.sellalix.netcvs.customer.core.model

data class LibraryData(
    val name: String,
    val license: String
)
