/*
 * Registers the version-info destination, with ArgShowBottomAppBar as its argument and
 * G34VersionInfoRoute as its content. It also exposes a navigate helper keyed by the same route
 * value, which accepts caller-supplied NavOptionsBuilder settings.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.mypage.G34VersionInfoRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

val G34VersionInfoNavigation = NavigationId("g34_version_info_route")

fun NavGraphBuilder.g34VersionInfoScreen(
    bottomAppBarState: BottomAppBarState,
    onClose: () -> Unit,
    commonNavigator: CommonNavigator
) {
    composable(
        route = G34VersionInfoNavigation.value,
        arguments = listOf(ArgShowBottomAppBar)
    ) {
        // The bottomAppBarState given to the builder is passed to the screen on each composition
        // of this destination.
        G34VersionInfoRoute(bottomAppBarState, onClose, commonNavigator)
    }
}

/**
 * The empty default gives plain navigation. Callers can pass { launchSingleTop = true } to avoid
 * stacking duplicate entries.
 */
fun NavController.navigateToG34VersionInfo(builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(G34VersionInfoNavigation.value, builder)
}
