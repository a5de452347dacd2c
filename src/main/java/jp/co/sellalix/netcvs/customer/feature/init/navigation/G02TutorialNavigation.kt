/*
 * Registers the tutorial screen as a Compose navigation destination with fade enter and exit
 * transitions, handing it the callback it uses to move on to the G01 launcher screen.
 */
package jp.co.sellalix.netcvs.customer.feature.init.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import jp.co.sellalix.netcvs.customer.core.ui.FadeAnimations
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.init.G02TutorialRoute

/**
 * The route has no arguments, so this exact value both registers the destination and reaches it.
 */
val G02TutorialNavigation: NavigationId = NavigationId("g02_tutorial_route")

fun NavGraphBuilder.g02TutorialScreen(
    navigateToG01LauncherScreen: () -> Unit,
) {
    composable(
        route = G02TutorialNavigation.value,
        enterTransition = { FadeAnimations.enterTransition },
        exitTransition = { FadeAnimations.exitTransition },
    ) {
        G02TutorialRoute(
            navigateToG01LauncherScreen = navigateToG01LauncherScreen,
        )
    }
}
