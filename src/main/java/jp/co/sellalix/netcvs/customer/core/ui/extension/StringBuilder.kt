/*
 * Appends a string to the builder, adding nothing when it is null.
 */
package jp.co.sellalix.netcvs.customer.core.ui.extension

fun StringBuilder.appendOrBlank(str: String?) {
    this.append(str ?: "")
}
