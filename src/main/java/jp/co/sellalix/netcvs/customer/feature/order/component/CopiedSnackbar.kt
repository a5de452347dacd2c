/*
 * Shows a dark, rounded bar with a copy-complete icon and a message, anchored to the bottom center
 * above the navigation bar. It holds no state or timer of its own: the caller's visible flag alone
 * decides when it slides in or out, so the caller must set it back to false to dismiss it. The
 * preview renders it already visible with a sample message.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.feature.order.R

/**
 * コピーした場合に表示されるSnackbar
 *
 * @param message コピーした文言を含むメッセージ
 * @param visible Snackbarを表示するかどうか
 * @param modifier Snackbarに適用するModifier
 */
@Composable
fun CopiedSnackbar(
    message: String,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sets the area in which bottom-center alignment is worked out, and the
    // navigation-bar inset plus 16dp keeps the bar clear of the system bar.
    Box(
        modifier =
            modifier
                .navigationBarsPadding()
                .padding(bottom = 16.dp),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // An offset lambda returning its input moves the bar by its own full height, so a 40dp bar
        // enters from 40dp below its resting place over 500ms. The fades use default timing, not
        // the 500ms tween. After visible turns false, the content stays composed until the exit
        // finishes.
        AnimatedVisibility(
            visible = visible,
            enter =
                slideInVertically(
                    animationSpec =
                        tween(
                            durationMillis = 500,
                        ),
                    initialOffsetY = { it },
                ) + fadeIn(),
            exit =
                slideOutVertically(
                    animationSpec =
                        tween(
                            durationMillis = 500,
                        ),
                    targetOffsetY = { it },
                ) + fadeOut(),
        ) {
            // The fixed 40dp height must hold the text's 13.5dp top and bottom padding plus the
            // text itself.
            Surface(
                modifier = Modifier.width(350.dp).height(40.dp),
                shape = RoundedCornerShape(6.dp),
                color = Black.copy(alpha = 0.9f),
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Color.Unspecified keeps the drawable's own colors instead of tinting it with
                    // the content color.
                    Icon(
                        painter = painterResource(id = R.drawable.common_ic_copied),
                        contentDescription = "コピー完了アイコン",
                        modifier =
                            Modifier.padding(start = 10.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
                        tint = Color.Unspecified,
                    )
                    // The arguments are passed by position, so their order must match TextByDp's
                    // parameters. The 9.5dp start padding is the only gap after the icon, because
                    // the icon has no end padding.
                    TextByDp(
                        message,
                        Modifier
                            .padding(
                                start = 9.5.dp,
                                top = 13.5.dp,
                                end = 20.5.dp,
                                bottom = 13.5.dp,
                            ),
                        Color.White,
                        13.dp,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewCopiedSnackbar() {
    // With visible set to true, the preview shows the bar at the end state of its enter animation.
    CopiedSnackbar(
        message = "注文番号がクリップボードにコピーされました",
        visible = true,
    )
}
