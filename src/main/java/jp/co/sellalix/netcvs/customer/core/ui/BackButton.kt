/*
 * Shows a back-arrow button and a variant that animates in and out depending on whether a back
 * action is set. MotionBackButton reads a nullable navigation callback and a bottom padding from
 * MutableState objects held by the caller. A non-null callback moves the transition toward
 * visible. Pressing the button runs the callback and then clears it, which hides the button again.
 * BackButtonSpace reserves vertical room of a given height, 80.dp by default.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

@Composable
fun BackButton(navigateToBack: () -> Unit, modifier: Modifier = Modifier) {
    SafeClickableIconButton(
        onClick = navigateToBack, modifier = modifier.size(48.dp)
    ) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
fun BackButtonSpace(height: Dp = 80.dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun ColumnScope.MotionBackButton(
    navigateToBack: MutableState<(() -> Unit)?>,
    backButtonBottomPadding: MutableState<Dp?>,
    modifier: Modifier = Modifier
) {
    // Starts hidden and is remembered across recompositions, so the animation carries on instead
    // of restarting.
    val backButtonAnimState = remember { MutableTransitionState(false) }

    // Keyed on the callback, so this re-runs whenever the callback changes: non-null targets
    // visible, null targets hidden.
    LaunchedEffect(navigateToBack.value) { backButtonAnimState.targetState = navigateToBack.value != null }

    Column(
        modifier = modifier
            .align(Alignment.End)
            .padding(bottom = backButtonBottomPadding.value ?: 0.dp),
    ) {

        AnimatedVisibility(
            visibleState = backButtonAnimState,
            modifier = Modifier.padding(start = 16.dp, bottom = 16.dp),
            // Slides up from below while fading in, after a short delay
            enter = slideIn(tween(500, 500)) { IntOffset(0, it.height) } + fadeIn(tween(500, 500)),
            exit = fadeOut(tween(500)),
        ) {
            // Clearing the callback after invoking it sets the target state to false, so each
            // callback serves one press before the button fades out.
            BackButton(navigateToBack = { navigateToBack.value?.invoke(); navigateToBack.value = null })
        }
    }
}

@Preview
@Composable
private fun PreviewBackButton() {
    Box(contentAlignment = Alignment.TopStart) {
        BackButton(navigateToBack = previewNoAction0)
    }
}
