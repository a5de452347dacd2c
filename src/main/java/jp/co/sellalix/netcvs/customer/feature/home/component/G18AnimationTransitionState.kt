/*
 * Holds the Compose state behind an image-to-detail transition, plus two AnimatedVisibility
 * wrappers that bring content in. The data class groups state holders so that composables reading
 * them recompose when a value changes, and backAction moves them into the returning phase. The
 * preview instance starts with both detail flags already on.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * isVisible is a plain Boolean, so changing it alone does not trigger recomposition; every other
 * field is an observable state holder.
 */
data class G18AnimationTransitionState(
    var isVisible: Boolean = true,
    var expansionWidth: MutableState<Boolean> = mutableStateOf(false),
    var isShowDetailImage: MutableState<Boolean> = mutableStateOf(false),
    var isShowDetailScreenBottom: MutableState<Boolean> = mutableStateOf(false),
    var initImageTop: MutableState<Float> = mutableFloatStateOf(0f),
    var movedImageTop: MutableState<Float> = mutableFloatStateOf(0f),
    var g18ImageAnimationState: MutableState<ImageAnimationState> = mutableStateOf(ImageAnimationState.Init),
    var animationBackState: MutableTransitionState<Boolean> = MutableTransitionState(false)
) {
    /**
     * Marks the image as moving back and sets animationBackState's target to true so a transition
     * watching it starts. It also hides the content and collapses the width. Image positions and
     * detail flags keep their values.
     */
    fun backAction() {
        g18ImageAnimationState.value = ImageAnimationState.BackMoving
        animationBackState.targetState = true
        isVisible = false
        expansionWidth.value = false
    }
}

val previewG18AnimationState =
    G18AnimationTransitionState(
        isVisible = true,
        isShowDetailImage = mutableStateOf(true),
        isShowDetailScreenBottom = mutableStateOf(true)
    )

@Composable
fun G18SlideInHorizontally(
    value: Boolean = true,
    pop: Boolean = false,
    delayMillis: Int = 1000,
    content: @Composable() (AnimatedVisibilityScope.() -> Unit)
) {
    // The initial value comes from pop: with pop true the content starts visible and shows without
    // an enter animation.
    val visible = remember { MutableTransitionState(pop) }

    // Start animations immediately after initial composition when `true`
    LaunchedEffect(value, !pop) {
        // Reruns whenever value or pop changes, retargeting the same transition state.
        visible.targetState = value
    }

    // With the default 1000 ms delay, the fade ends at 1300 ms and the slide, which starts half
    // the content's width to the right, ends at 1500 ms.
    AnimatedVisibility(
        visibleState = visible,
        enter = fadeIn(tween(durationMillis = 300, delayMillis = delayMillis)) +
                slideInHorizontally(
                    tween(
                        durationMillis = 500,
                        delayMillis = delayMillis,
                        easing = LinearOutSlowInEasing
                    )
                ) { it / 2 },
        content = content
    )
}

@Composable
fun G18SlideInVertically(
    visible: Boolean,
    content: @Composable() (AnimatedVisibilityScope.() -> Unit)
) {
    // The offset is a fixed 1000 px below, whatever the content's height; no exit is given, so the
    // default exit applies.
    AnimatedVisibility(
        visible = visible,
        enter =
        slideInVertically(
            animationSpec = tween(durationMillis = 1000),
            initialOffsetY = { 1000 }),
        content = content
    )
}
