/*
 * Sealed two-state choice for a cutlery radio button: yes or no selected.
 */
package jp.co.sellalix.netcvs.customer.feature.order

sealed interface CutleryRadioButtonState {
    object SelectYes : CutleryRadioButtonState
    object SelectNo : CutleryRadioButtonState
}
