package jp.co.sellalix.netcvs.customer.core.model

import com.squareup.moshi.Json

/**
 * 南西の座標
 * @property lat 緯度
 * @property lng 経度
 */
data class Southwest(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lng") val lng: Double,
)
