/*
 * Holds matched enter and exit screen transitions that scale about the centre and partly fade.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.ui.graphics.TransformOrigin

object ScreenScaleAnimations {

    /**
     * Both parts wait 500 ms and then run 500 ms, so scale goes from 0.9 to 1 and alpha from 0.5
     * to 1 between 500 and 1000 ms.
     */
    val popEnterTransition: EnterTransition =
        scaleIn(
            initialScale = 0.9f,
            // アニメーションの中心点を定義します。(0.5f, 0.5f) は View の中央です。
            transformOrigin = TransformOrigin(pivotFractionX = 0.5f, pivotFractionY = pivotFractionY),
            animationSpec = tween(durationMillis = 500, delayMillis = 500)
        ) + fadeIn(
            initialAlpha = 0.5f,
            animationSpec = tween(durationMillis = 500, delayMillis = 500)
        )

    /**
     * Scaling ends at 500 ms while fading runs 1000 ms, and alpha stops at 0.5 rather than
     * reaching 0.
     */
    val exitTransition: ExitTransition =
        scaleOut(
            targetScale = 0.9f,
            // アニメーションの中心点を定義します。(0.5f, 0.5f) は View の中央です。
            transformOrigin = TransformOrigin(pivotFractionX = 0.5f, pivotFractionY = pivotFractionY),
            animationSpec = tween(durationMillis = 500)
        ) + fadeOut(
            targetAlpha = 0.5f,
            animationSpec = tween(durationMillis = 1000)

        )

    /**
     * Being const, it is inlined at compile time, so declaring it after the transitions that read
     * it is fine.
     */
    private const val pivotFractionY = 0.5f
}
