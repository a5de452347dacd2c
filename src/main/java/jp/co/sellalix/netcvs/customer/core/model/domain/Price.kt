/*
 * Wraps an amount as a Double and builds its display strings once, at construction. withComma
 * rounds to a whole number. withTwoDecimalPlacesOrInt keeps two decimals unless they are 00, so
 * 1000.0 gives "1,000" and 1234.5 gives "1,234.50". sum and subtract treat a null Price as 0.0.
 */
package jp.co.sellalix.netcvs.customer.core.model.domain

import kotlin.math.roundToInt

// 価格
data class Price(
        private val value: Double
) {
    constructor(value: Int) : this(value.toDouble())
    constructor(value: String) : this(value.toDouble())

    // 価格そのもの
    val raw: Double = value

    // Intに変換した値
    val intValue: Int = value.toInt()

    // カンマで区切った値
    val withComma: String = String.format("%,d", value.roundToInt())

    // 小数点以下2桁で表示する
    private val withTwoDecimalPlaces: String = String.format("%,.2f", (value * 100).roundToInt() / 100.0)

    // 小数点以下が"00"の場合は小数点以下を削除して返す、それ以外はwithTwoDecimalPlaces
    val withTwoDecimalPlacesOrInt: String =
            if (withTwoDecimalPlaces.takeLast(2) == "00") withTwoDecimalPlaces.dropLast(3)
            else withTwoDecimalPlaces

    // ユーティリティメソッド群
    companion object {
        // 足し算
        fun sum(value1: Price?, value2: Price?): Price = Price ((value1?.raw ?: 0.0) + (value2?.raw ?: 0.0))

        // 引き算
        fun subtract(value1: Price?, value2: Price?): Price = Price ((value1?.raw ?: 0.0) - (value2?.raw ?: 0.0))
    }
}

val previewHighPrice = Price(100000)

/**
 * Renders a missing price as an empty string instead of null.
 */
fun Price?.withCommaOrBlank(): String = this?.withComma ?: ""
