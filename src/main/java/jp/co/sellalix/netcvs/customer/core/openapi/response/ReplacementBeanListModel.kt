package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Every field defaults to null, so a partial or empty object still builds.
 */
data class ReplacementBeanListModel(
    @JsonName(name = "replacementPlace") val replacementPlace: String? = null,
    @JsonName(name = "replacement") val replacement: String? = null
)
