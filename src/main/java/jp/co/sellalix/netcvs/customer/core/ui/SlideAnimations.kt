package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset

/**
 * Declares the horizontal transition animations for the navigation stack.
 * Each offset is the full width of the content, either to the right or to the left.
 */
object SlideAnimations {

    // The width sits in the upper 32 bits of the packed size; the vertical offset is always 0.
    val enterTransition = slideIn(
        tween(
            500,
            500
        ),
        { IntOffset(it.width, 0) }
    )

    /**
     * This mirrors enterTransition: the outgoing screen moves left by its full width.
     */
    val exitTransition = slideOut(
        tween(
            500,
            500
        ),
        { IntOffset(-it.width, 0) }
    ).plus(fadeOut(tween(500, 500), 0.5f))

    /**
     * On back navigation, the returning screen slides in from the left.
     */
    val popEnterTransition = slideIn(
        tween(
            500,
        ),
        { IntOffset(-it.width, 0) }
    ).plus(fadeIn(tween(500), 0.5f))

    /**
     * On back navigation, the leaving screen slides out to the right, the reverse of
     * enterTransition.
     */
    val popExitTransition = slideOut(
        tween(500),
        { IntOffset(it.width, 0) }
    )
}
