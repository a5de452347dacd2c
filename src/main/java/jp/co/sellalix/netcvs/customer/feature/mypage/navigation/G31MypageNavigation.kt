/*
 * Registers the my-page destination in a Compose navigation graph. The route string comes from
 * G31MyPageNavigation and the destination declares ArgShowBottomAppBar as its argument. Its
 * content is G31MyPageRoute, which receives the bottom bar state and every navigation callback the
 * caller supplies.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.mypage.G31MyPageRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

/**
 * This is the only place the route string is defined. The registration below reads its value, so
 * any navigate call to this screen must use the same value to match.
 */
val G31MyPageNavigation = NavigationId("g31_my_page_route")

/**
 * The callbacks are only captured by the destination lambda here and are not called during graph
 * building.
 */
fun NavGraphBuilder.g31MyPageScreen(
    bottomAppBarState: BottomAppBarState,
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,
    navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    navigateToG09CouponScreen: () -> Unit,
    navigateToG10NotificationsScreen: () -> Unit,
    navigateToG15OrderHistoryScreen: () -> Unit,
    navigateToG32NotificationSettingsScreen: () -> Unit,
    navigateToG34VersionInfoScreen: () -> Unit,
    navigateToG84WebView: (String) -> Unit,
    g89Navigator: G89Navigator
) {
    composable(
        route = G31MyPageNavigation.value,
        arguments = listOf(ArgShowBottomAppBar)
    ) {
        // Arguments are passed by position, and five callbacks share the type () -> Unit. A
        // reordering here would still compile but wire the wrong screen.
        G31MyPageRoute(
            bottomAppBarState,
            navigateToG03ListScreen,
            navigateToG04AddressMapScreen,
            navigateToG09CouponScreen,
            navigateToG10NotificationsScreen,
            navigateToG15OrderHistoryScreen,
            navigateToG32NotificationSettingsScreen,
            navigateToG34VersionInfoScreen,
            navigateToG84WebView,
            g89Navigator
        )
    }
}
