package jp.co.sellalix.netcvs.customer.core.model

import com.squareup.moshi.Json

/**
 * 表示領域の北東・南西の座標を表す
 * @property northeast 表示領域の北東の座標
 * @property southwest 表示領域の南西の座標
 */
data class Bounds(
    @Json(name = "northeast") val northeast: Northeast?,
    @Json(name = "southwest") val southwest: Southwest?
)
