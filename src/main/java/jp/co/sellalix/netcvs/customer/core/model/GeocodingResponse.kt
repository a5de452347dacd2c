/*
 * Holds a geocoding reply mapped by Moshi and derives a postal code from its results.
 */
package jp.co.sellalix.netcvs.customer.core.model

import com.squareup.moshi.Json

data class GeocodingResponse(
    @Json(name = "results")
    val results: List<GeocodingResult> = emptyList(),
    @Json(name = "status")
    val status: String? = ""
) {
    val postalCode: String?
        get() = results
            .firstNotNullOfOrNull {
                // The first result with a postal_code component wins, and the value is null if
                // none has one, including when results is empty.
                it.addressComponent
                    ?.firstOrNull { it.types.contains("postal_code") }
                    ?.longName
            }
}
