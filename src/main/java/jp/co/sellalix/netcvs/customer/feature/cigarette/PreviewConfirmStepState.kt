/*
 * Gives Compose previews one rendering for each ConfirmStepState value.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PreviewConfirmStepState : PreviewParameterProvider<ConfirmStepState> {
    /**
     * The getter rebuilds the sequence on every access.
     */
    override val values: Sequence<ConfirmStepState>
        get() = ConfirmStepState.values().asSequence()
}
