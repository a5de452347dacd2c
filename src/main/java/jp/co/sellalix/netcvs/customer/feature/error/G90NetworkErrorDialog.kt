/*
 * Shows a network-error dialog whose texts come from a view model's string-resource map. The
 * public composable picks the button label from shouldRetry and passes the texts and callbacks to
 * a private content composable built on a single-button dialog. The button calls onDismiss first
 * and then onClickRetry only when retrying, while the back key only dismisses. The preview draws
 * the same content from a preview map with animation turned off.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * ネットワークエラーダイアログ
 * @param shouldRetry リトライするか
 * @param onClickRetry 再試行するボタン押下時の処理
 * @param onDismiss ダイアログクローズ時の処理
 * @param viewModel ViewModel
 */
@Composable
fun G90NetworkErrorDialog(
    shouldRetry: Boolean,
    onClickRetry: () -> Unit,
    onDismiss: () -> Unit,
    viewModel: G90NetworkErrorViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    // CS_G90_002 is the button label when retrying and CS_G90_003 when not, so the preview below
    // shows the retry variant.
    val strResApproachingShopDesc = if (shouldRetry) {
        StringResourceG90.CS_G90_002
    } else {
        StringResourceG90.CS_G90_003
    }

    // The map stays empty until the view model's load finishes, so nothing is drawn before the
    // strings arrive, and an empty result keeps the dialog hidden.
    if (uiState.strResMap.isNotEmpty()) {
        G90NetworkErrorDialogContent(
            message = uiState.getStrRes(StringResourceG90.CS_G90_001),
            buttonMessage = uiState.getStrRes(strResApproachingShopDesc),
            onClick = { onDismiss(); if (shouldRetry) onClickRetry() },
            onPressBackKey = { onDismiss() }
        )
    }
}

@Composable
private fun G90NetworkErrorDialogContent(
    message: String,
    buttonMessage: String,
    onClick: () -> Unit,
    onPressBackKey: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // The arguments are positional, so their order must match the parameter list of
    // SingleButtonDialog.
    SingleButtonDialog(buttonMessage, false, onPressBackKey, onClick, true, shouldPlayAnimation, 50.dp) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextByDp(
                text = message,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    }
}

@Preview
@Composable
private fun PreviewG90NetworkErrorDialog() {
    // A fixed preview map takes the place of the view model, so the preview needs no repository.
    val state = previewStringResourceG90Map

    SevenNowTheme {
        // The animation is off so the preview renders a still frame.
        G90NetworkErrorDialogContent(
            message = state.getStrRes(StringResourceG90.CS_G90_001),
            buttonMessage = state.getStrRes(StringResourceG90.CS_G90_002),
            onClick = { },
            onPressBackKey = {},
            shouldPlayAnimation = false
        )
    }
}
