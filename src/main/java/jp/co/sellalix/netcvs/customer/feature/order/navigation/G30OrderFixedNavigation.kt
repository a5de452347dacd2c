/*
 * Registers the G30OrderFixedRoute order confirmation screen under five separate routes, one for
 * each starting area: home, favorite, search, cart and my page. Each public builder passes its own
 * NavigationId to one private registration function, so the screen and its callbacks are shared
 * and only the route string differs. The matching NavController extensions navigate to those same
 * strings. A call to one of them only finds a destination if the matching builder was applied to
 * the graph that controller uses.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.order.G30OrderFixedRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

/**
 * Each value here is used twice, once by a builder to register a destination and once by a
 * navigate helper to reach it, so changing one string changes both sides together.
 */
val G30OrderFixedNavigationForHome = NavigationId("g30_order_fixed_route_for_home")
val G30OrderFixedNavigationForFavorite = NavigationId("g30_order_fixed_route_for_favorite")
val G30OrderFixedNavigationForSearch = NavigationId("g30_order_fixed_route_for_search")
val G30OrderFixedNavigationForCart = NavigationId("g30_order_fixed_route_for_cart")
val G30OrderFixedNavigationForMyPage = NavigationId("g30_order_fixed_route_for_my_page")

/**
 * G30注文内容確認画面
 */
private fun NavGraphBuilder.g30OrderFixedScreen(
    bottomAppBarState: BottomAppBarState,
    route: NavigationId,
    g30Navigation: G30Navigation,
) {
    // The route string is the only thing that differs between the five registrations, so
    // G30OrderFixedRoute cannot tell which area it was opened from.
    composable(route = route.value) {
        // All five routes get the same home, close and common navigation handlers from
        // g30Navigation.
        G30OrderFixedRoute(
            bottomAppBarState = bottomAppBarState,
            navigateToG07HomeScreen = g30Navigation.navigateToG07HomeScreen,
            navigateToClose = g30Navigation.navigateToClose,
            commonNavigator = g30Navigation.commonNavigator,
        )
    }
}

/**
 * カート用
 */
fun NavGraphBuilder.g30OrderFixedScreenForCart(
    bottomAppBarState: BottomAppBarState,
    g30Navigation: G30Navigation,
) {
    // The cart NavigationId ties this destination to navigateToG30OrderFixedForCart below.
    g30OrderFixedScreen(bottomAppBarState, G30OrderFixedNavigationForCart, g30Navigation)
}

/**
 * お気に入り用
 */
fun NavGraphBuilder.g30OrderFixedScreenForFavorite(
    bottomAppBarState: BottomAppBarState,
    g30Navigation: G30Navigation,
) {
    g30OrderFixedScreen(bottomAppBarState, G30OrderFixedNavigationForFavorite, g30Navigation)
}

/**
 * ホーム用
 */
fun NavGraphBuilder.g30OrderFixedScreenForHome(
    bottomAppBarState: BottomAppBarState,
    g30Navigation: G30Navigation,
) {
    g30OrderFixedScreen(bottomAppBarState, G30OrderFixedNavigationForHome, g30Navigation)
}

/**
 * マイページ用
 */
fun NavGraphBuilder.g30OrderFixedScreenForMyPage(
    bottomAppBarState: BottomAppBarState,
    g30Navigation: G30Navigation,
) {
    g30OrderFixedScreen(bottomAppBarState, G30OrderFixedNavigationForMyPage, g30Navigation)
}

/**
 * 検索用
 */
fun NavGraphBuilder.g30OrderFixedScreenForSearch(
    bottomAppBarState: BottomAppBarState,
    g30Navigation: G30Navigation,
) {
    g30OrderFixedScreen(bottomAppBarState, G30OrderFixedNavigationForSearch, g30Navigation)
}

/**
 * カート→注文からの遷移
 */
fun NavController.navigateToG30OrderFixedForCart() {
    // No NavOptions are passed, so the default navigation behaviour applies.
    navigate(G30OrderFixedNavigationForCart.value)
}

/**
 * お気に入り→注文からの遷移
 */
fun NavController.navigateToG30OrderFixedForFavorite() {
    navigate(G30OrderFixedNavigationForFavorite.value)
}

/**
 * ホーム→注文からの遷移
 */
fun NavController.navigateToG30OrderFixedForHome() {
    navigate(G30OrderFixedNavigationForHome.value)
}

/**
 * マイページ→注文からの遷移
 */
fun NavController.navigateToG30OrderFixedForMyPage() {
    navigate(G30OrderFixedNavigationForMyPage.value)
}

/**
 * 検索結果→注文からの遷移
 */
fun NavController.navigateToG30OrderFixedForSearch() {
    navigate(G30OrderFixedNavigationForSearch.value)
}
