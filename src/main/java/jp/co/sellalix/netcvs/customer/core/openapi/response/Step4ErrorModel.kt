/*
 * Moshi-mapped response holding an optional previous-payment-method error string.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class Step4ErrorModel (
    @Json(name = "previousPaymentMethodError")
    val previousPaymentMethodError: String? = null
)
