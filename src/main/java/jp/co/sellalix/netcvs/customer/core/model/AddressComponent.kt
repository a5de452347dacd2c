/*
 * Maps one address component from JSON via Moshi, renaming snake_case keys to camelCase
 * properties.
 */
package jp.co.sellalix.netcvs.customer.core.model

import com.squareup.moshi.Json

data class AddressComponent(
    @Json(name = "long_name")
    val longName: String,
    @Json(name = "short_name")
    val shortName: String,
    @Json(name = "types")
    val types: List<String>,
)
