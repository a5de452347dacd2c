package jp.co.sellalix.netcvs.customer.core.model.ram

import java.io.Serializable

/**
 * 補正を行った際の住所の緯度経度情報
 */
data class CorrectAddressInfo(
    val correctLatitude: Double,
    val correctLongitude: Double,
) : Serializable
