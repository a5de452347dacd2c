/*
 * Navigation transitions that switch screens instantly, using fades that last zero milliseconds.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** フェードアニメーション */
object NoneAnimations {
    /**
     * A zero-length tween finishes immediately, so each fade is effectively no animation.
     */
    private const val DurationMillis = 0

    /**
     * An initialAlpha of 1.0 shows the entering screen fully opaque from the first frame.
     */
    val enterTransition: EnterTransition = fadeIn(
        animationSpec = tween(DurationMillis),
        initialAlpha = 1.0f
    )

    val exitTransition: ExitTransition = fadeOut(
        animationSpec = tween(DurationMillis)
    )

    val popEnterTransition: EnterTransition = fadeIn(
        tween(DurationMillis),
        initialAlpha = 1.0f
    )

    val popExitTransition: ExitTransition = fadeOut(
        tween(DurationMillis)
    )
}
