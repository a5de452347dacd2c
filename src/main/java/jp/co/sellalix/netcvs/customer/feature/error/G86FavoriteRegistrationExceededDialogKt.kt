/*
 * Shows the favorite-registration-exceeded error as a single-button dialog whose message and
 * button label fall back to G86 string resources when not given; the public dialog reads those
 * strings from the view model's UI state and renders nothing until they are present.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

@Composable
internal fun G86FavoriteRegistrationExceededContent(
    message: String? = null,
    buttonText: String? = null,
    onDismiss: () -> Unit,
    strResG86Map: Map<StringResource, String>,
    shouldPlayAnimation: Boolean = true,
) {
    // A label from the caller wins; otherwise CS_G86_016 is looked up in the map.
    val buttonText = buttonText ?: strResG86Map.getStrRes(StringResourceG86.CS_G86_016)

    // Both the button and the back key close the dialog through the same onDismiss.
    SingleButtonDialog(
        buttonText = buttonText,
        onClick = onDismiss,
        onPressBackKey = onDismiss,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        val message = message ?: strResG86Map.getStrRes(StringResourceG86.CS_G86_015)
        TextByDp(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            color = Black,
            fontSize = 13.dp,
            lineHeight = 20.dp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * お気に入り登録数超過エラー
 */
@Composable
fun G86FavoriteRegistrationExceededDialog(
    message: String? = null,
    buttonText: String? = null,
    onDismiss: () -> Unit,
    viewModel: G86GoodsInfoErrorViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // An empty map means the strings have not arrived yet, so the dialog stays hidden rather than
    // showing blank text.
    if (uiState.strResMap.isNotEmpty()) {
        G86FavoriteRegistrationExceededContent(message, buttonText, onDismiss, uiState.strResMap)
    }
}

@Composable
private fun Preview() {
    // The preview renders only the theme, with empty content.
    SevenNowTheme { }
}
