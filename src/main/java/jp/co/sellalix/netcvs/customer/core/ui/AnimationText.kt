/*
 * Two composables play a one-shot Lottie spark effect each time their text changes, and a third
 * makes text hop when its text changes. Each spark composable keeps a visibility flag in
 * remembered state: a keyed effect raises the flag and drives the Lottie animatable, and the flag
 * drops once the animatable reports that it has reached its end. The hop composable sweeps a
 * remembered timer from 0 to 500 and maps each timer range to a NumberState. A transition then
 * springs the offset, font size and rotation toward the values for that state.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun G19NumberSparkLottieAnimation(
    text: String,
    modifier: Modifier = Modifier
) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.m3_1_intokart_effect)
    )

    // Starts false, so nothing is drawn until the effect has run at least once for the current
    // text.
    var isAnimation by remember { mutableStateOf(false) }
    val lottieAnimatable = rememberLottieAnimatable()

    // Replays only when text changes or the composition finishes loading, so recomposition with
    // the same text does not restart the effect.
    LaunchedEffect(key1 = text, key2 = composition) {
        // The flag is raised before the suspending animate call, so the effect becomes visible as
        // soon as playback starts.
        isAnimation = true
        // Suspends until playback finishes, so setting a new text cancels this run and restarts it
        // from the beginning.
        lottieAnimatable.animate(composition = composition)
    }

    if (isAnimation) {
        LottieAnimation(
            modifier = modifier
                .padding(end = 18.dp)
                .padding(bottom = 16.dp)
                .scale(2f),
            composition = composition
        )
    }

    // Checked on every composition: once playback ends, the flag drops and the effect is removed
    // until the next text change.
    if (lottieAnimatable.isAtEnd) {
        isAnimation = false
    }
}

@Composable
fun G20NumberSparkLottieAnimation(
    text: String,
    modifier: Modifier = Modifier
) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.m3_2_intokart_effect_onkart)
    )

    // Same visibility flag as the other spark composable; only the animation resource and the
    // placement modifiers differ.
    var isAnimation by remember { mutableStateOf(false) }

    val lottieAnimatable = rememberLottieAnimatable()

    LaunchedEffect(key1 = text, key2 = composition) {
        isAnimation = true
        lottieAnimatable.animate(composition = composition)
    }

    if (isAnimation) {
        // The width is fixed at 24.dp before the 2x scale, so the drawn effect covers about 48.dp
        // around its slot.
        LottieAnimation(
            modifier = modifier
                .padding(start = 3.5.dp)
                .width(24.dp)
                .padding(bottom = 12.dp)
                .scale(2f),
            composition = composition,
        )
    }

    if (lottieAnimatable.isAtEnd) {
        isAnimation = false
    }
}

@Composable
fun HopAnimationText(
    text: String,
    fontSize: Dp,
    color: Color,
    modifier: Modifier = Modifier
) {
    // The state is rewritten during composition from the timer value. A value that falls between
    // two ranges, such as 59.5, matches no branch and keeps the previous state.
    var state by remember { mutableStateOf(NumberState.DEFAULT) }
    val time = remember { Animatable(0f) }
    val transition: Transition<NumberState> = updateTransition(state, label = "animation")

    // 経過値から状態を決定
    when (time.value) {
        in 0f..0f -> state = NumberState.DEFAULT  // 初期状態
        in 1f..59f -> state = NumberState.UP  // アップ状態
        in 60f..179f -> state = NumberState.PEAK_IN
        in 180f..299f -> state = NumberState.PEAK_OUT
        in 300f..399f -> state = NumberState.DOWN
        in 400f..499f -> state = NumberState.DEFAULT
        in 500f..500f -> {
            // This effect exists only while the timer reads exactly 500. It therefore launches
            // once per run, and snapping the timer to 0 sends the next composition back to
            // DEFAULT.
            state = NumberState.END // 終了状態
            // アニメーション終了後にリセット
            LaunchedEffect(Unit) {
                time.snapTo(0f)  // タイマーリセット
            }
        }
    }

    val offset by transition.animateDp(
        transitionSpec = { spring(visibilityThreshold = 0.1.dp) },
        label = "offset"
    ) { st ->
        when (st) {
            // A negative y offset lifts the text. It rests 4.dp up and rises to 8.dp up while the
            // state is UP, PEAK_IN or PEAK_OUT.
            NumberState.DEFAULT -> (-4).dp
            NumberState.UP -> (-8).dp
            NumberState.PEAK_IN -> (-8).dp
            NumberState.PEAK_OUT -> (-8).dp
            NumberState.DOWN -> (-4).dp
            NumberState.END -> (-4).dp
        }
    }

    val animatedFontSize by transition.animateDp(
        transitionSpec = { spring(visibilityThreshold = 0.1.dp) },
        label = "fontSize"
    ) { st ->
        when (st) {
            NumberState.DEFAULT -> fontSize
            // With a fontSize of 20.dp, the text grows to 24.dp while it is raised.
            NumberState.UP -> fontSize * 1.2f
            NumberState.PEAK_IN -> fontSize * 1.2f
            NumberState.PEAK_OUT -> fontSize * 1.2f
            NumberState.DOWN -> fontSize
            NumberState.END -> fontSize
        }
    }

    val rotate by transition.animateFloat(
        transitionSpec = { spring() },
        label = "rotate"
    ) { st ->
        when (st) {
            NumberState.DEFAULT -> 0f
            NumberState.UP -> 0f
            // The product gives -10 degrees, which swings to +10 degrees in PEAK_OUT and returns
            // to 0 in DOWN.
            NumberState.PEAK_IN -> -0.05f * 200
            NumberState.PEAK_OUT -> 0.05f * 200
            NumberState.DOWN -> 0f
            NumberState.END -> 0f
        }
    }

    LaunchedEffect(key1 = text) {
        // Runs again whenever the text changes and sweeps the timer from its current value to 500
        // over 1000 ms.
        time.animateTo(
            targetValue = 500f,  // 1000msかけて500まで進める
            animationSpec = tween(1000)
        )
    }

    DinFontText(
        text = text,
        fontSize = animatedFontSize,
        color = color,
        modifier = modifier
            .offset(y = offset)
            .rotate(rotate),
        lineHeight = 0.dp,
    )
}
