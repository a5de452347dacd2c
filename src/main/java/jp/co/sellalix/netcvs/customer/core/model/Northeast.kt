package jp.co.sellalix.netcvs.customer.core.model

import json.JsonName

/**
 * JSON keys stay pinned to lat and lng if properties are renamed.
 */
data class Northeast(
        @JsonName(name = "lat")
        val lat: Double,
        @JsonName(name = "lng")
        val lng: Double,
)
