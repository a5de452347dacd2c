package jp.co.sellalix.netcvs.customer.core.model

import eb.j_2

/**
 * 南西の座標
 * @property lat 緯度
 * @property lng 経度
 */
data class Southwest(
    @j_2(name = "lat") val lat: Double,
    @j_2(name = "lng") val lng: Double,
)
