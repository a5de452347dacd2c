package jp.co.sellalix.netcvs.customer.app.navigation

import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestination
import q.g1_2
import q.i1_2

/**
 * Any transition left unset falls back to the companion value a of its type.
 */
data class AnimatedNavHostTransition(
    val enterTransition: g1_2 = g1_2.a,
    val exitTransition: i1_2 = i1_2.a,
    val popEnterTransition: g1_2 = g1_2.a,
    val popExitTransition: i1_2 = i1_2.a
) {
    companion object {
        /**
         * Builds all four transitions from the same pair of routes and the same flag, so they stay
         * consistent for one navigation.
         */
        fun of(
            startGraph: TopLevelDestination,
            targetGraph: TopLevelDestination,
            initialRoute: String,
            targetRoute: String,
            shouldShowCloseButtonG13Flag: Boolean = false
        ): AnimatedNavHostTransition {
            val enterTransition = animatedNavHostEnterTransition(
                initialRoute = initialRoute,
                targetRoute = targetRoute,
                from = startGraph,
                to = targetGraph,
                shouldShowCloseButtonG13Flag = shouldShowCloseButtonG13Flag
            )
            val exitTransition = animatedNavHostExitTransition(
                initialRoute = initialRoute,
                targetRoute = targetRoute,
                from = startGraph,
                to = targetGraph,
                shouldShowCloseButtonG13Flag = shouldShowCloseButtonG13Flag
            )
            // Pop transitions depend only on the routes and the flag, not on which top-level
            // graphs are involved.
            val popEnterTransition = animatedNavHostPopEnterTransition(
                initialRoute = initialRoute,
                targetRoute = targetRoute,
                shouldShowCloseButtonG13Flag = shouldShowCloseButtonG13Flag
            )
            val popExitTransition = animatedNavHostPopExitTransition(
                initialRoute = initialRoute,
                targetRoute = targetRoute,
                shouldShowCloseButtonG13Flag = shouldShowCloseButtonG13Flag
            )
            return AnimatedNavHostTransition(
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                popEnterTransition = popEnterTransition,
                popExitTransition = popExitTransition
            )
        }
    }
}
