/*
 * Shows a modal dialog with a cigarette notice title and body and one close button. The overload
 * that takes a CommonNavigator reads the current event from a remembered screen state. On
 * Initialized it draws the stateless overload with the event's string map and message. On Dismiss
 * it calls onDismiss. The stateless overload draws the animated dialog: scrollable text, a divider
 * and the button, and both the button and a tap outside call onDismiss.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import jp.co.sellalix.netcvs.customer.core.model.CigaretteMessage
import jp.co.sellalix.netcvs.customer.core.model.previewCigaretteMessage
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.FadeInAndSlideInAnimationDialog
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * タバコ 表記 モーダルダイアログ
 */
@Composable
fun G36CigaretteModalDialog(
    onDismiss: () -> Unit,
    commonNavigator: CommonNavigator
) {
    // The state holder is remembered, so it survives recomposition. Reading uiEvent.value makes
    // this function recompose each time the event changes.
    val uiState = rememberG36CigaretteNotationScreenState(commonNavigator)
    // Any event other than Initialized or Dismiss draws nothing, so the dialog stays hidden until
    // Initialized arrives.
    when (val currentEvent = uiState.uiEvent.value) {
        is G36CigaretteModalEvent.Initialized -> {
            // Animation is turned off on this path, although the stateless overload plays it by
            // default.
            G36CigaretteModalDialog(
                onDismiss = onDismiss,
                stringResource = currentEvent.strResMap,
                cigaretteMessage = currentEvent.cigaretteMessage,
                shouldPlayAnimation = false
            )
        }
        is G36CigaretteModalEvent.Dismiss -> {
            // A Dismiss event closes the dialog through the same callback the button and an
            // outside tap use.
            onDismiss()
        }
        else -> { /* NO OP */ }
    }
}

@Composable
fun G36CigaretteModalDialog(
    onDismiss: () -> Unit,
    stringResource: Map<StringResource, String>,
    cigaretteMessage: CigaretteMessage,
    shouldPlayAnimation: Boolean = true
) {
    // dismissOnClickOutside is true, so a tap outside the dialog also calls onDismiss through
    // onDismissRequest.
    FadeInAndSlideInAnimationDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnClickOutside = true),
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // The content color comes from contentColorFor on the snackbar background, not on the
        // surface color set just above.
        Surface(
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colors.surface,
            contentColor = contentColorFor(SnackbarDefaults.backgroundColor)
        ) {
            // The padding is 20dp on the left and right and 30dp on the top and bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(20.dp, 30.dp)
            ) {
                // Only the text area scrolls, so the divider and the button stay below it even
                // when the body text is long.
                Content(cigaretteMessage)
                // Line
                Divider(
                    modifier = Modifier.padding(
                        start = 0.0.dp,
                        top = 24.5.dp,
                        end = 0.0.dp,
                        bottom = 19.5.dp
                    ),
                    color = LightGray,
                    thickness = 1.dp,
                )
                // The button label is looked up by the CS_G36_001 key in the map the caller passes
                // in.
                AlertButton(
                    buttonText = stringResource.getStrRes(StringResourceG36.CS_G36_001),
                    onClick = onDismiss
                )
            }
        }
    }
}

@Composable
private fun Content(
    cigaretteMessage: CigaretteMessage
) {
    // The vertical scroll keeps long detail text inside the dialog instead of pushing the button
    // off screen.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // A null title or detail becomes an empty string, so the area still draws with that text
        // blank.
        LiquorDisplayArea(
            cigaretteMessage.cigaretteMessageTitle ?: "",
            cigaretteMessage.cigaretteMessageDetail ?: "",
        )
    }
}

@Composable
private fun AlertButton(
    buttonText: String,
    onClick: () -> Unit
) {
    // The Row stretches to full width and centers the button horizontally.
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center
    ) {
        // SafeClickableButton has a white background, black text and a 1dp light gray border.
        SafeClickableButton(
            onClick = onClick,
            border = BorderStroke(1.dp, LightGray),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = Color.Black
            ),
            content = {
                BoldText(
                    text = buttonText,
                    modifier = Modifier.fillMaxWidth(0.5f),
                    fontSize = 14.dp,
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}

/**
 * 表示エリア
 * @param topLiquorTitle タイトル
 * @param topLiquorBodyText 本文
 */
@Composable
private fun LiquorDisplayArea(topLiquorTitle: String, topLiquorBodyText: String) {
    // The title is bold at 13dp and the body is regular at 12dp, with a 16dp gap between them.
    Column(
        modifier = Modifier.fillMaxWidth(1f)
    ) {
        BoldText(
            text = topLiquorTitle,
            color = Color.Black,
            fontSize = 13.dp,
            letterSpacing = 0.65.dp,
            lineHeight = 22.dp
        )

        Spacer(Modifier.height(16.dp))

        TextByDp(
            text = topLiquorBodyText,
            fontSize = 12.dp,
            letterSpacing = 0.6.dp,
            lineHeight = 20.dp
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewG36() {
    // The preview uses the preview string map and message, with animation off so the dialog shows
    // at once.
    G36CigaretteModalDialog(
        onDismiss = {},
        stringResource = previewStringResourceG36Map,
        cigaretteMessage = previewCigaretteMessage,
        shouldPlayAnimation = false
    )
}
