package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * The only field is nullable and defaults to null, so callers must check it.
 */
data class Step3ErrorModel (
    @JsonName(name = "step3ErrorMessage")
    val step3ErrorMessage: String? = null
)
