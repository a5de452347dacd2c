/*
 * Holds fade transitions in milliseconds: 1200 in and 1300 out, then 1000 in and 1200 out when
 * popping.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object G18Animations {
    val enterTransition = fadeIn(tween(1200))
    val exitTransition = fadeOut(tween(1300))
    val popEnterTransition = fadeIn(tween(1000))
    val popExitTransition = fadeOut(tween(1200))
}
