/*
 * Holds four 500 ms fade transitions: enter starts from half opacity, pop enter starts fully
 * transparent, and both exits target full opacity.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object FadeAnimations {
    val enterTransition = fadeIn(animationSpec = tween(500), initialAlpha = 0.5f)
    val exitTransition = fadeOut(animationSpec = tween(500), targetAlpha = 1.0f)
    val popEnterTransition = fadeIn(animationSpec = tween(500), initialAlpha = 0f)
    val popExitTransition = fadeOut(animationSpec = tween(500), targetAlpha = 1f)
}
