/*
 * Shows the error dialog for a user whose date of birth is not registered. The public entry builds
 * a remembered dialog state from the deeplink and the navigation, error and dismiss callbacks.
 * Once that state's string map is non-empty, it renders a stateless two-button dialog. The
 * negative button and the back key both dismiss, and the positive button passes a customer-info
 * browser request to the dialog state. Every label and message comes from the map by a G86 string
 * key.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
internal fun G86DateOfBirthRegistrationContent(
    strResMap: Map<StringResource, String>,
    onDismiss: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The CS_G86_013 string labels the negative button, not the body; the body comes from
    // CS_G86_011 and CS_G86_012 below.
    val mainText = strResMap.getStrRes(StringResourceG86.CS_G86_013)
    val positiveLabel = strResMap.getStrRes(StringResourceG86.CS_G86_014)
    HorizontalDoubleButtonDialog(
        negativeButtonText = mainText,
        positiveButtonText = positiveLabel,
        onClickNegative = onDismiss,
        onPressBackKey = onDismiss,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val childText1 = strResMap.getStrRes(StringResourceG86.CS_G86_011)
            TextByDp(
                text = childText1,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
            // A fixed 25 dp gap separates the two message paragraphs.
            Spacer(Modifier.height(25.dp))
            val childText2 = strResMap.getStrRes(StringResourceG86.CS_G86_012)
            TextByDp(
                text = childText2,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * 生年月日情報未登録エラー
 */
@Composable
fun G86DateOfBirthRegistrationDialog(
    onDismiss: () -> Unit,
    deeplink: String,
    navigateToG04: (G04ScreenParam) -> Unit,
    onApiError: (Throwable) -> Unit,
    commonNavigator: CommonNavigator,
) {
    // All callbacks go to the state holder, which owns the UI state and handles the browser
    // request; onApiError reaches it under the name showApiError.
    val dialogState = rememberG86DateOfBirthRegistrationDialogState(
        deeplink = deeplink,
        navigateToG04 = navigateToG04,
        showApiError = onApiError,
        onDismiss = onDismiss,
        commonNavigator = commonNavigator,
    )
    // Nothing is drawn until strings are loaded, so no button appears with an empty label.
    if (dialogState.getUiState().strResMap.isNotEmpty()) {
        // The positive click wraps the same deeplink given to the state holder in a CustomerInfo
        // request.
        G86DateOfBirthRegistrationContent(
            strResMap = dialogState.getUiState().strResMap,
            onDismiss = onDismiss,
            onClickPositive = {
                dialogState.showInAppBrowser(InAppBrowserRequest.CustomerInfo(deeplink))
            },
        )
    }
}

@Preview
@Composable
private fun Preview() {
    SevenNowTheme {
    }
}
