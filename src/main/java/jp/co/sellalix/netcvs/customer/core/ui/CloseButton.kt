/*
 * Provides a white down-arrow icon button, an empty spacer sized to reserve room for it, and an
 * animated copy pinned to the bottom-start of a Box. The animated copy is driven by two
 * MutableStates that the caller owns. A non-null callback in navigateToTop shows the button, and
 * bottomPadding offsets it, falling back to 0dp when null. Clicking the button runs the callback
 * and then clears the state to null, which hides the button again.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@Composable
fun CloseButton(
    navigateToTop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SafeClickableIconButton(
        onClick = navigateToTop,
        modifier = modifier.size(48.dp),
    ) {
        // With a null contentDescription, accessibility services get no label from the icon
        // itself.
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            tint = Color.White,
        )
    }
}

/**
 * This is the default height that CloseButtonSpace reserves.
 */
val CloseButtonSpacerHeight = 80.dp

@Composable
fun CloseButtonSpace(height: Dp = CloseButtonSpacerHeight) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun BoxScope.MotionCloseButton(
    navigateToTop: MutableState<(() -> Unit)?>,
    closeButtonBottomPadding: MutableState<Dp?>,
    modifier: Modifier = Modifier
) {
    // The state starts false so the button begins hidden and animates in the first time a callback
    // is stored.
    val closeButtonAnimState = remember { MutableTransitionState(false) }
    // The effect is keyed on the callback value, so it reruns on each change: null sets the target
    // to hidden and any callback sets it to shown.
    LaunchedEffect(navigateToTop.value) {
        closeButtonAnimState.targetState = navigateToTop.value != null
    }
    Column(
        modifier = modifier.align(Alignment.BottomStart)
            .padding(bottom = closeButtonBottomPadding.value ?: 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // tween(500, 500) means 500 ms of motion after a 500 ms delay, so the enter animation
        // finishes one second after showing, while the exit fades at once over 500 ms.
        AnimatedVisibility(
            visibleState = closeButtonAnimState,
            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
            enter = slideIn(animationSpec = tween(500, 500)) {
                // The button starts one full content height below its final place and slides up.
                IntOffset(0, it.height)
            } + fadeIn(animationSpec = tween(500, 500)),
            exit = fadeOut(animationSpec = tween(500)),
        ) {
            CloseButton(
                navigateToTop = remember(navigateToTop) {
                    {
                        // The callback is read at click time. Clearing it afterwards reruns the
                        // LaunchedEffect and hides the button, so a further tap during the fade
                        // calls nothing.
                        navigateToTop.value?.invoke()
                        navigateToTop.value = null
                    }
                },
            )
        }
    }
}

@Preview
@Composable
private fun PreviewCloseButton() {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        CloseButton(
            navigateToTop = previewNoAction0,
        )
    }
}
