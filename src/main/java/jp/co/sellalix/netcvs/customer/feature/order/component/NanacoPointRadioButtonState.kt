/*
 * Gives SelectUsePoint only for a positive count; null, zero or negative counts give SelectNoUse.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

enum class NanacoPointRadioButtonState {
    SelectUsePoint, SelectNoUse;
    companion object {
        fun of(point: Int?) = if ((point ?: 0) > 0) {
            SelectUsePoint
        } else {
            SelectNoUse
        }
    }
}
