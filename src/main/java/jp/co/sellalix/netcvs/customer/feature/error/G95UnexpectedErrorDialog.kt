/*
 * Shows the generic unexpected-error dialog and fills any title, message or button text the caller
 * leaves null with texts loaded by G95NetworkErrorViewModel. Nothing is drawn until the view
 * model's string map has entries, so the dialog appears only after loading finishes. Dismissing
 * the dialog and pressing its button both call onDismiss. The preview renders the same dialog from
 * a fixed map, without a view model.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.AndroidDefaultDialog

@Composable
fun G95UnexpectedErrorDialog(
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
    shouldPlayAnimation: Boolean = true,
    onDismiss: () -> Unit
) {
    val viewModel: G95NetworkErrorViewModel = hiltViewModel()
    val uiState: G95NetworkErrorUiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Caller-supplied texts don't skip this check: even when all three are given, the dialog still
    // waits for the map to load.
    if (uiState.strResMap.isNotEmpty()) {
        AndroidDefaultDialog(
            title = title ?: uiState.getStrRes(StringResourceG95.CS_G95_001),
            false,
            message = message ?: uiState.getStrRes(StringResourceG95.CS_G95_002),
            buttonText = buttonText ?: uiState.getStrRes(StringResourceG95.CS_G95_003),
            onDismiss = onDismiss,
            onClick = onDismiss,
            shouldPlayAnimation = shouldPlayAnimation
        )
    }
}

@Preview
@Composable
private fun PreviewG95() {
    val map = previewStringResourceG95Map
    AndroidDefaultDialog(
        title = map.getStrRes(StringResourceG95.CS_G95_001),
        false,
        message = map.getStrRes(StringResourceG95.CS_G95_002),
        buttonText = map.getStrRes(StringResourceG95.CS_G95_003),
        onDismiss = {},
        onClick = {},
        shouldPlayAnimation = false
    )
}
