package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Nullable with a null default, so an instance may carry no error text.
 */
data class Step4ErrorModel (
    @JsonName(name = "previousPaymentMethodError")
    val previousPaymentMethodError: String? = null
)
