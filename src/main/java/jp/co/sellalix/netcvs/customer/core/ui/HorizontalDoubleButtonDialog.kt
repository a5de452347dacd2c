/*
 * Builds a confirmation dialog that shows caller-supplied content above an optional divider and a
 * row holding a negative button and a positive button. A single remembered flag controls whether
 * both buttons are enabled. The positive button's click handler can clear that flag before it
 * calls the caller's callback, which locks both buttons. Back presses go to onPressBackKey, and
 * taps outside the dialog are ignored.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.ButtonDefaults
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import androidx.compose.ui.window.DialogProperties

/**
 * Font sizes and topPadding are plain floats that are turned into sp or dp further down.
 * positiveButtonColor chooses which positive button is drawn.
 */
@Composable
fun HorizontalDoubleButtonDialog(
    isDivider: Boolean = true,
    negativeButtonText: String,
    positiveButtonText: String,
    positiveButtonColor: Color = Green,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldDisableButtonsWhenPositiveClicked: Boolean = false,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    negativeButtonFontSize: Float = 14F,
    positiveButtonFontSize: Float = 14F,
    shouldPlayAnimation: Boolean,
    topPadding: Float = 51F,
    content: @Composable () -> Unit,
) {

    // Both buttons share this state so a positive click can disable them
    val areButtonsEnabled = remember { mutableStateOf(true) }

    // dismissOnClickOutside is false, so the only dismiss request that reaches onPressBackKey
    // comes from the back key.
    FadeInAndSlideInAnimationDialog(
        onDismissRequest = onPressBackKey,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false),
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        FadeInAndSlideInDialogLayout {
            // imePadding moves the content up by the keyboard's height so that text fields inside
            // it stay visible while typing.
            Surface(
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        top = topPadding.dp,
                        end = 20.dp,
                        bottom = 36.dp
                    )
                    .imePadding(),
                content = content
            )
            if (isDivider) {
                Divider(
                    modifier = Modifier.padding(horizontal = 30.dp),
                    color = LightGray
                )
            }

            // Both buttons use weight(1f, true), so they split the remaining width equally. For
            // example, a 360dp row minus 60dp of horizontal padding and the 12dp spacer leaves
            // 288dp, giving 144dp to each button.
            Row(modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    start = 30.dp,
                    top = 20.dp,
                    end = 30.dp,
                    bottom = 28.dp
                ),
                verticalAlignment = Alignment.CenterVertically) {
                // The negative button only reads the shared flag and never changes it, so it
                // becomes disabled only after a positive click has cleared the flag.
                WhiteButton(
                    onClick = onClickNegative,
                    modifier = Modifier.weight(1f, true),
                    enabled = areButtonsEnabled.value,
                    text = negativeButtonText,
                    contentPadding = contentPadding,
                    textFontSize = negativeButtonFontSize,
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The color is compared by equality with the theme constants, and only Green or
                // Orange draws a positive button. Any other color leaves the row with just the
                // negative button and the spacer.
                if (positiveButtonColor == Green) {
                    GreenButton(
                        onClick = {
                            if (shouldDisableButtonsWhenPositiveClicked) {
                                // The flag is cleared before onClickPositive runs, so the
                                // recomposition that follows disables both buttons and blocks
                                // repeated taps. Nothing here sets the flag back to true while the
                                // dialog stays in composition.
                                areButtonsEnabled.value = false
                            }
                            onClickPositive()
                        },
                        modifier = Modifier.weight(1f, true),
                        text = positiveButtonText,
                        enabled = areButtonsEnabled.value,
                        textFontSize = positiveButtonFontSize,
                        contentPadding = contentPadding
                    )
                } else if (positiveButtonColor == Orange) {
                    // This branch has the same disable-then-callback order as the Green branch, so
                    // both colors behave the same way.
                    OrangeButton(
                        onClick = {
                            if (shouldDisableButtonsWhenPositiveClicked) {
                                areButtonsEnabled.value = false
                            }
                            onClickPositive()
                        },
                        modifier = Modifier.weight(1f, true),
                        text = positiveButtonText,
                        enabled = areButtonsEnabled.value,
                        textFontSize = positiveButtonFontSize,
                        contentPadding = contentPadding
                    )
                }
            }
        }
    }
}

/**
 * The preview receives one string at a time from the PreviewHorizontalDoubleButtonDialog provider
 * and renders it as centered content.
 */
@Preview
@Composable
private fun Preview(@PreviewParameter(PreviewHorizontalDoubleButtonDialog::class) text: String) {
    SevenNowTheme {
        // Button disabling is switched on and animation is switched off, so the preview shows the
        // dialog's final, static layout.
        HorizontalDoubleButtonDialog(
            negativeButtonText = "\u3044\u3044\u3048",
            positiveButtonText = "\u306f\u3044",
            onPressBackKey = {},
            onClickNegative = { },
            onClickPositive = { },
            shouldDisableButtonsWhenPositiveClicked = true,
            shouldPlayAnimation = false,
            content = {
                TextByDp(text, textAlign = TextAlign.Center)
            }
        )
    }
}
