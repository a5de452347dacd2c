/*
 * Moshi model naming a replacement place and its replacement text, both optional.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class ReplacementBeanListModel(
    @Json(name = "replacementPlace") val replacementPlace: String? = null,
    @Json(name = "replacement") val replacement: String? = null
)
