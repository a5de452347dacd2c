/*
 * Shows a single-button dialog with a centred message and a button label, both read from texts
 * that the G97 view model loads. The public composable collects the view model's state and passes
 * the text map to a private content composable, which the preview also uses with an empty map.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

@Composable
fun G97ForceUpdateDialog(
    onClick: () -> Unit,
    viewModel: G97ForceUpdateViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // dialog shows the last value it received.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val strResMap = uiState.strResMap
    // The dialog is shown only once the strings have been loaded
    if (strResMap.isNotEmpty()) {
        // Nothing is drawn while the map is empty, which covers both the loading state and a
        // repository that returns no texts.
        G97Content(
            onClick = onClick,
            strResMap = strResMap,
        )
    }
}

@Composable
private fun G97Content(
    onClick: () -> Unit,
    strResMap: Map<StringResource, String>,
    shouldPlayAnimation: Boolean = true,
) {
    // onPressBackKey is an empty lambda, so pressing back runs no action here, and only the button
    // forwards to the caller's onClick.
    SingleButtonDialog(
        buttonText = strResMap.getStrRes(StringResourceG97.CS_G97_002),
        onPressBackKey = {},
        onClick = onClick,
        content = {
            TextByDp(
                text = strResMap.getStrRes(StringResourceG97.CS_G97_001),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
        },
        shouldPlayAnimation = shouldPlayAnimation,
    )
}

@Composable
private fun Preview() {
    SevenNowTheme {
        // The empty map shows whatever getStrRes returns for missing keys, since the Preview
        // function bypasses the view model.
        G97Content(
            onClick = { },
            strResMap = emptyMap()
        )
    }
}
