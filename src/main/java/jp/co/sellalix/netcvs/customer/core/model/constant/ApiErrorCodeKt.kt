/*
 * Turns a string into the ApiErrorCode constant of that exact name, otherwise null.
 */
package jp.co.sellalix.netcvs.customer.core.model.constant

fun String?.toApiErrorCode(): ApiErrorCode? =
    try {
        ApiErrorCode.valueOf(this.toString())
    } catch (e: IllegalArgumentException) {
        null
    }
