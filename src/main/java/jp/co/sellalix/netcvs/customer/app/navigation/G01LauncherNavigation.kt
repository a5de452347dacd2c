/*
 * Registers the G01 launcher screen in a navigation graph and navigates to it, carrying one
 * Boolean flag as an optional query argument. The navigate function builds a concrete route from
 * the same key as the route pattern, and the composable reads that key back, falling back to
 * false, then passes it with the caller-supplied callbacks to G01LauncherRoute.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.app.G01LauncherRoute
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * Query key used both when building the route and when declaring the argument; it must equal the
 * literal placeholder written in G01LauncherNavigation.
 */
private const val IsFromTutorial = "is_from_tutorial"

/**
 * G01LAUNCHERへ画面遷移を行う拡張関数
 */
fun NavController.navigateToG01LauncherScreen(
    isFromTutorial: Boolean,
) {
    // スタートデスティネーションまでバックスタックを戻してから遷移する
    val startDestinationId = graph.findStartDestination().id
    // For true this yields "g01_launcher_route?is_from_tutorial=true", which matches the pattern
    // in G01LauncherNavigation.
    val route = "g01_launcher_route?$IsFromTutorial=$isFromTutorial"
    navigate(route) {
        // Not inclusive, so the start destination itself stays while every entry above it is
        // removed.
        popUpTo(startDestinationId)
        // Avoids pushing a second launcher entry when the launcher is already on top.
        launchSingleTop = true
        restoreState = true
    }
}

val G01LauncherNavigation = NavigationId("g01_launcher_route?is_from_tutorial={is_from_tutorial}")

/**
 * G01LAUNCHERへの画面遷移を定義する拡張関数
 */
fun NavGraphBuilder.g01LauncherScreen(
    navigateToG02TutorialScreen: () -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    launchGooglePlay: () -> Unit,
    checkPendingIntentAndNavigate: (Boolean) -> Boolean,
    navHostController: NavHostController,
    commonNavigator: CommonNavigator,
    onStrResFetched: () -> Unit,
) {
    composable(
        route = G01LauncherNavigation.value,
        arguments = listOf(
            navArgument(IsFromTutorial) {
                type = NavType.BoolType
                // Because the argument has a default, a route without the query part still matches
                // and yields false.
                defaultValue = false
            },
        ),
    ) { backStackEntry ->
        G01LauncherRoute(
            isFromTutorial = backStackEntry.arguments?.getBoolean(IsFromTutorial) ?: false,
            navigateToG02TutorialScreen = navigateToG02TutorialScreen,
            navigateToG84WebViewScreen = navigateToG84WebViewScreen,
            launchGooglePlay = launchGooglePlay,
            checkPendingIntentAndNavigate = checkPendingIntentAndNavigate,
            navHostController = navHostController,
            commonNavigator = commonNavigator,
            onStrResFetched = onStrResFetched,
        )
    }
}
