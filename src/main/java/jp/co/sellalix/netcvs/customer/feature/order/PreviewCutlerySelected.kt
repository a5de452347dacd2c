/*
 * A do-nothing cutlery selection callback for previews that ignores the given state.
 */
package jp.co.sellalix.netcvs.customer.feature.order

object PreviewCutlerySelected : (CutleryRadioButtonState) -> Unit {
    override fun invoke(state: CutleryRadioButtonState) {
        // No-op for preview
    }
}
