/*
 * Provides a sample InternalServerError with an empty code and message and the default null
 * description.
 */
@file:JvmName("InternalServerErrorKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewInternalServerError = InternalServerError(
    errorCode = "",
    errorMessage = ""
)
