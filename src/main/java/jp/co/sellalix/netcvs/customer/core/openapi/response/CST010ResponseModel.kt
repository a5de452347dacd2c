package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * proostInaccessibleFlg has three states: null, true or false. Compare with `== true` rather than
 * negating.
 */
data class CST010ResponseModel(
    @JsonName(name = "url")
    val url: String? = null,
    @JsonName(name = "proostInaccessibleFlg")
    val proostInaccessibleFlg: Boolean? = null
)
