package jp.co.sellalix.netcvs.customer.core.model

import eb.j_2

/**
 * Plain doubles; no range check is made on lat or lng.
 */
data class Location(
    @j_2(name = "lat")
    val lat: Double,
    @j_2(name = "lng")
    val lng: Double
)
