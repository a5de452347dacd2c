/*
 * Registers the notification-settings destination and provides its navigate call, both keyed by
 * the route in G32NotificationSettingsNavigation. The graph registration must run before the
 * navigate call, because NavController throws for routes that are not in its graph.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.mypage.G32NotificationSettingsRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

val G32NotificationSettingsNavigation = NavigationId("g32_notification_settings_route")

fun NavGraphBuilder.g32NotificationSettingsScreen(
    bottomAppBarState: BottomAppBarState,
    onClose: () -> Unit,
    commonNavigator: CommonNavigator
) {
    composable(
        route = G32NotificationSettingsNavigation.value,
        arguments = listOf(ArgShowBottomAppBar)
    ) {
        // This destination forwards onClose and commonNavigator unchanged.
        G32NotificationSettingsRoute(bottomAppBarState, onClose, commonNavigator)
    }
}

fun NavController.navigateToG32NotificationSettingsScreen() {
    // Default options are used, so each call pushes another entry onto the back stack.
    navigate(G32NotificationSettingsNavigation.value)
}
