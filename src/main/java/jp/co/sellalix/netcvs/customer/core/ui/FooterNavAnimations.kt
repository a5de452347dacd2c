/*
 * Picks footer navigation transitions: a slide only when the destination route equals the current
 * route, otherwise no animation; two null routes count as equal.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import timber.log.Timber

object FooterNavAnimations {
    fun enterTransition(currentRoute: String?, destinationRoute: String?): EnterTransition {
        // Timber applies this tag to the next log call on the same thread, so the line below logs
        // under "nav".
        Timber.tag("nav")
        Timber.d("$destinationRoute $currentRoute")
        return if (destinationRoute == currentRoute) SlideAnimations.enterTransition else NoneAnimations.enterTransition
    }

    fun exitTransition(currentRoute: String?, destinationRoute: String?): ExitTransition {
        return if (currentRoute == destinationRoute) SlideAnimations.exitTransition else NoneAnimations.exitTransition
    }
}
