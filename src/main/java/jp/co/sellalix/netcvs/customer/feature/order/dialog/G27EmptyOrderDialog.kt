/*
 * Shows a single-button dialog whose message and button label both come from the
 * G27OrderStateUiState string resources, with CS_G27_007 as the body and CS_G27_008 as the button.
 * The back key and the button both call onDismiss, so the two ways out behave the same.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.G27OrderStateUiState
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG27
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG27Map

@Composable
fun G27EmptyOrderDialog(
    uiState: G27OrderStateUiState,
    onDismiss: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // Because onDismiss serves as both onPressBackKey and onClick, the caller needs only one close
    // handler. The body text spans the full width, centred at 13 dp with a 22 dp line height.
    SingleButtonDialog(
        buttonText = uiState.getStrRes(StringResourceG27.CS_G27_008),
        onPressBackKey = onDismiss,
        onClick = onDismiss,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            TextByDp(
                text = uiState.getStrRes(StringResourceG27.CS_G27_007),
                modifier = Modifier.fillMaxWidth(),
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    )
}

@Preview
@Composable
private fun Preview() {
    // The preview builds the state from previewStringResourceG27Map and turns animation off.
    val state = G27OrderStateUiState(previewStringResourceG27Map)
    SevenNowTheme {
        G27EmptyOrderDialog(
            uiState = state,
            onDismiss = {},
            shouldPlayAnimation = false
        )
    }
}
