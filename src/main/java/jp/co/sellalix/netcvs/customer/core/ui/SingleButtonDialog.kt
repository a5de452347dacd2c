/*
 * Shows a modal dialog with one action button, built on FadeInAndSlideInAnimationDialog and
 * FadeInAndSlideInDialogLayout. The caller's content sits in a padded Surface, followed by an
 * optional divider and a full-width green button. The back key goes to onPressBackKey, and the
 * button goes to onClick.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.ui.graphics.Color
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import androidx.compose.ui.window.DialogProperties

/**
 * The preview wraps an empty theme block, so it renders no dialog.
 */
@Preview
@Composable
fun PreviewSingleButtonDialog() {
    SevenNowTheme {
    }
}

@Composable
fun SingleButtonDialog(
    buttonText: String,
    isDivider: Boolean = true,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    enabled: Boolean = true,
    shouldPlayAnimation: Boolean,
    topPadding: Dp = 51.dp,
    content: @Composable () -> Unit,
) {
    // Back press triggers onPressBackKey through onDismissRequest, while taps outside the dialog
    // are ignored because dismissOnClickOutside is false.
    FadeInAndSlideInAnimationDialog(
        onDismissRequest = onPressBackKey,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false),
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        FadeInAndSlideInDialogLayout {
            // Only the top inset can be changed, through topPadding (51dp by default); the side
            // insets are fixed at 20dp and the bottom at 36dp.
            Surface(
                Modifier
                    .padding(
                        start = 20.dp,
                        top = topPadding,
                        end = 20.dp,
                        bottom = 36.dp
                    ),
            ) {
                // Contents
                content()

            }

            // With isDivider false, the button's own 20dp top padding still separates it from the
            // content.
            if (isDivider) {
                // Divider
                Divider(
                    Modifier
                        .padding(horizontal = 30.dp),
                    LightGray,
                )
            }

            // The button fills the width minus 30dp on each side, and enabled is passed through
            // unchanged.
            SafeClickableButton(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 28.dp),
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(Green, Color.White),
            ) {
                TextByDp(
                    text = buttonText,
                    fontSize = 14.dp,
                )
            }
        }
    }
}
