/*
 * Shows dialog content that can fade in and slide up as the dialog opens. The public dialog wraps
 * a Compose Dialog and passes its content to a private animator built on AnimatedVisibility; the
 * layout function is a separate padded, white, rounded container for that content.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.graphics.Color

@Composable
fun FadeInAndSlideInAnimationDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    shouldPlayAnimation: Boolean = false,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // The flag is inverted: when true the transition starts hidden and animates in; when false
        // it starts visible, so content appears at once.
        FadeInAndSlideInDialogAnimation(!shouldPlayAnimation, content)
    }
}

/**
 * フェードイン＆スライドでダイアログを表示するComposable
 */
@Composable
private fun FadeInAndSlideInDialogAnimation(
    initialState: Boolean = false,
    content: @Composable () -> Unit
) {
    // Remembered without keys, so the state is set once when the content first composes, and later
    // flag changes do not replay the animation.
    val visibleState = remember {
        // アニメーション開始（状態変化）
        MutableTransitionState(initialState).apply { targetState = true }
    }
    // Both effects last 400 ms; the slide starts 250 pixels below, ignoring the content height the
    // lambda receives.
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(
            tween(400)
        ) + slideInVertically(tween(400)) { 250 }
    ) {
        content()
    }
}

@Composable
fun FadeInAndSlideInDialogLayout(
    paddingAll: Dp = 0.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(
        modifier = Modifier
            .background(Color.Transparent, RectangleShape)
            .padding(paddingAll)
    ) {
        // An Int corner size is a percentage, so corners are 6 percent of the smaller side.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(6))
                .background(Color.White)
        ) {
            content()
        }
    }
}

@Preview
@Composable
private fun PreviewFadeInAndSlideInAnimationDialog() {
    FadeInAndSlideInAnimationDialog(
        onDismissRequest = previewNoAction0,
        shouldPlayAnimation = true,
        content = { FadeInAndSlideInDialogLayout { } }
    )
}
