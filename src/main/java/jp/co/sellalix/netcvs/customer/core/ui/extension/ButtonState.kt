/*
 * Lists the two states a button can be in: pressed or idle.
 */
package jp.co.sellalix.netcvs.customer.core.ui.extension

enum class ButtonState {
    Pressed,
    Idle,
}
