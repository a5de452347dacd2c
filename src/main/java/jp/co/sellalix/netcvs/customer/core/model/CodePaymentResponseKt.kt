/*
 * Holds a barcode payment result whose three fields are all null.
 */
@file:JvmName("CodePaymentResponseKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewCodePaymentResponse = CodePaymentResponse(
    deliveryOrderId = null,
    message = null,
    retry = null
)
