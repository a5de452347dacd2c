/*
 * Builds a modal dialog that shows caller-supplied content above two stacked full-width buttons,
 * with a close icon pinned to its top-right corner. The dialog shell and its entry animation come
 * from FadeInAndSlideInAnimationDialog and FadeInAndSlideInDialogLayout, while this code arranges
 * the inner column and forwards the callbacks. The dismiss request and the close icon both route
 * to the same onDismiss.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * Renders the dialog inside the app theme with placeholder texts and no-op callbacks.
 */
@Preview
@Composable
private fun Preview() {
    SevenNowTheme {
        VerticalDoubleButtonDialog(
            topButtonText = "TEXT1",
            bottomButtonText = "TEXT2",
            onDismiss = {},
            onClickTopButton = {},
            onClickBottomButton = {},
            shouldPlayAnimation = true,
            content = {
                Text(text = "sample")
            },
        )
    }
}

@Composable
fun VerticalDoubleButtonDialog(
    topButtonText: String,
    bottomButtonText: String,
    onDismiss: () -> Unit,
    onClickTopButton: () -> Unit,
    onClickBottomButton: () -> Unit,
    shouldPlayAnimation: Boolean,
    content: @Composable () -> Unit,
) {
    FadeInAndSlideInAnimationDialog(
        onDismissRequest = onDismiss,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // The Box lets the close icon overlay the padded layout instead of taking a row of its
        // own.
        Box {
            FadeInAndSlideInDialogLayout(
                paddingAll = 15.dp,
            ) {
                // This 51dp gap pushes the content well below the top edge, where the 30dp close
                // icon is drawn on top of the layout.
                Spacer(modifier = Modifier.height(51.dp))
                content()
                Spacer(modifier = Modifier.height(20.dp))
                // Each button has 30dp side insets. The top button's 15dp bottom padding separates
                // it from the second button, and the second button's 28dp ends the column.
                GreenButton(
                    onClick = onClickTopButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, end = 30.dp, bottom = 15.dp),
                    text = topButtonText,
                )
                DarkGrayButton(
                    onClick = onClickBottomButton,
                    text = bottomButtonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, end = 30.dp, bottom = 28.dp),
                )
            }
            // Color.Unspecified leaves the drawable's own colors untinted, and tapping the icon
            // calls onDismiss just like a dismiss request.
            Icon(
                painter = painterResource(R.drawable.common_btn_close_gray),
                contentDescription = "Close",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(30.dp)
                    .noRippleSafeClickable { onDismiss() },
                tint = Color.Unspecified,
            )
        }
    }
}
