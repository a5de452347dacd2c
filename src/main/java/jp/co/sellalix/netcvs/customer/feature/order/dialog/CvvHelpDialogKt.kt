/*
 * Draws a fixed-size help dialog with a title, a bundled card illustration and a message, plus a
 * close icon in the top-right corner. CvvHelpDialog puts its content inside
 * FadeInAndSlideInAnimationDialog, which also receives the dismiss callback and the animation
 * flag. The close icon calls the same onDismiss. PreviewCvvHelpDialog renders the dialog with
 * sample Japanese text and the animation turned off.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.FadeInAndSlideInAnimationDialog
import jp.co.sellalix.netcvs.customer.core.ui.FadeInAndSlideInDialogLayout
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.feature.order.R
import androidx.compose.ui.window.DialogProperties

@Composable
internal fun CvvHelpDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // dismissOnClickOutside = false means a tap outside does not close the dialog, so the close
    // icon and the back press (left at its default) are the remaining ways out.
    // usePlatformDefaultWidth = false lets the 350dp box set the width instead of the platform
    // dialog width.
    FadeInAndSlideInAnimationDialog(
        onDismiss,
        DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false),
        shouldPlayAnimation,
    ) {
        // The Box layers its children in order: the card layout is drawn first and the Icon after
        // it, so the icon sits on top at TopEnd. The 350×384dp size is fixed and does not follow
        // the length of title or message.
        Box(
            modifier = Modifier.size(350.dp, 384.dp),
        ) {
            FadeInAndSlideInDialogLayout(15.dp) {
                Column(
                    modifier = Modifier.padding(start = 30.dp, top = 50.dp, end = 30.dp, bottom = 28.dp),
                ) {
                    TextByDp(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp),
                        color = Black,
                        fontSize = 15.dp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.dp,
                    )
                    // A null contentDescription makes accessibility services skip the
                    // illustration, leaving the title and message text to carry the meaning.
                    Image(
                        painter = painterResource(R.drawable.common_img_cvv_illust),
                        contentDescription = null,
                    )
                    TextByDp(
                        text = message,
                        modifier = Modifier.padding(top = 24.dp),
                        color = Black,
                        fontSize = 13.dp,
                        lineHeight = 22.dp,
                    )
                }
            }
            // Passing Color.Unspecified as the tint draws the close drawable in its own colors
            // instead of tinting it with the current content color. Its click handler is the only
            // place in this function that calls onDismiss directly.
            Icon(
                painter = painterResource(id = jp.co.sellalix.netcvs.customer.core.ui.R.drawable.common_btn_close_gray),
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

@Composable
@Preview
fun PreviewCvvHelpDialog() {
    // Overrides the default shouldPlayAnimation = true so the preview renders without the
    // animation.
    CvvHelpDialog(
        title = "セキュリティコードの確認方法",
        message = "カード裏面の3桁の番号 もしくは カード表面の4桁の番号をご確認ください。",
        onDismiss = { },
        shouldPlayAnimation = false,
    )
}
