/*
 * Shows the app-link error as a single-button dialog with a centred message, using text supplied
 * by a Hilt-provided view model. The outer composable collects the view model's state in a
 * lifecycle-aware way. It renders nothing until the string map is filled, then looks up the
 * message and button label and hands them to a stateless content composable. The preview drives
 * that same content from a static preview map, so it needs no view model.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black

/**
 * G94：アプリ間連携エラー 画面
 */
@Composable
fun G94AppLinkErrorDialog(
    onDismiss: () -> Unit,
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so recomposition
    // reuses it instead of starting another string fetch.
    val viewModel: G94AppLinkErrorViewModel = hiltViewModel()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // An empty map means the repository has not answered yet; waiting avoids showing the dialog
    // with blank text, and if the map stays empty the dialog never appears.
    if (uiState.strResMap.isNotEmpty()) {
        G94AppLinkErrorContent(
            message = uiState.getStrRes(StringResourceG94.CS_G94_001),
            buttonText = uiState.getStrRes(StringResourceG94.CS_G94_002),
            onDismiss = onDismiss
        )
    }
}

@Composable
private fun G94AppLinkErrorContent(
    message: String,
    buttonText: String,
    onDismiss: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The back key and the button both call onDismiss, so the caller handles either way of closing
    // the same way.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onDismiss,
        onClick = onDismiss,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextByDp(
                text = message,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewG94AppLinkErrorDialog() {
    val strResMap = previewStringResourceG94Map
    SevenNowTheme {
        // Animation is turned off so the preview shows the dialog in its final, still state.
        G94AppLinkErrorContent(
            message = strResMap.getStrRes(
                StringResourceG94.CS_G94_001,
            ),
            buttonText = strResMap.getStrRes(
                StringResourceG94.CS_G94_002,
            ),
            onDismiss = {},
            shouldPlayAnimation = false,
        )
    }
}
