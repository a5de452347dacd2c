/*
 * Names fixed scroll depths as ratios with a short label. Vertical offers 0.50, 0.75 and 0.90, and
 * Horizontal offers only 0.90.
 */
package jp.co.sellalix.netcvs.customer.core.analytics

interface ScrollThreshold {
    val ratio: Float
    val message: String

    enum class Vertical(override val ratio: Float, override val message: String) : ScrollThreshold {
        T050(0.50f, "50%閾値"),
        T075(0.75f, "75%閾値"),
        T090(0.90f, "90%閾値"),
    }

    enum class Horizontal(override val ratio: Float, override val message: String) : ScrollThreshold {
        T090(0.90f, "90%閾値"),
    }
}
