package jp.co.sellalix.netcvs.customer.core.ui

import app.util.b_2
import q.j0_2
import r.m_2

/**
 * Declares the horizontal transition animations for the navigation stack.
 * Each offset is the full width of the content, either to the right or to the left.
 */
object SlideAnimations {

    // The width sits in the upper 32 bits of the packed size; the vertical offset is always 0.
    val enterTransition = j0_2.q(
        m_2.e(
            500,
            500
        ),
        { b_2.e((it.a shr 32).toInt(), 0) }
    )

    /**
     * This mirrors enterTransition: the outgoing screen moves left by its full width.
     */
    val exitTransition = j0_2.t(
        m_2.e(
            500,
            500
        ),
        { b_2.e(-(it.a shr 32).toInt(), 0) }
    ).b(j0_2.g(0.5f, m_2.e(500, 500)))

    /**
     * On back navigation, the returning screen slides in from the left.
     */
    val popEnterTransition = j0_2.q(
        m_2.e(
            500,
        ),
        { b_2.e(-(it.a shr 32).toInt(), 0) }
    ).b(j0_2.e(0.5f, m_2.e(500)))

    /**
     * On back navigation, the leaving screen slides out to the right, the reverse of
     * enterTransition.
     */
    val popExitTransition = j0_2.t(
        m_2.e(500),
        { b_2.e((it.a shr 32).toInt(), 0) }
    )
}
