/*
 * Registers one order history screen under five route strings, one per starting context, and
 * supplies a navigate helper for each. Every public builder forwards to the private
 * g15OrderHistoryScreen with its own route, so all five render G15OrderHistoryRoute with the same
 * BottomAppBarState and G15Navigation. A route must be registered in the graph before its navigate
 * helper is called, because NavController.navigate resolves the string against the built graph.
 * isG15Navigation lets other code recognize any of the five as this screen.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.order.G15OrderHistoryRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

/**
 * Routes must be unique within a graph, so these five strings differ only in their suffix, letting
 * the one screen be registered five times without a clash.
 */
val G15OrderHistoryNavigationForHome = NavigationId("g15_order_history_route_for_home")
val G15OrderHistoryNavigationForFavorite = NavigationId("g15_order_history_route_for_favorite")
val G15OrderHistoryNavigationForSearch = NavigationId("g15_order_history_route_for_search")
val G15OrderHistoryNavigationForCart = NavigationId("g15_order_history_route_for_cart")
val G15OrderHistoryNavigationForMyPage = NavigationId("g15_order_history_route_for_my_page")

private fun NavGraphBuilder.g15OrderHistoryScreen(
    bottomAppBarState: BottomAppBarState,
    route: NavigationId,
    g15Navigation: G15Navigation,
) {
    // The route string has no placeholder for ArgShowBottomAppBar, so declaring it here only makes
    // that argument available on this destination's back stack entry.
    composable(
        route = route.value,
        arguments = listOf(ArgShowBottomAppBar),
    ) {
        G15OrderHistoryRoute(
            bottomAppBarState = bottomAppBarState,
            g15Navigation = g15Navigation,
        )
    }
}

fun NavGraphBuilder.g15OrderHistoryScreenForHome(
    bottomAppBarState: BottomAppBarState,
    g15Navigation: G15Navigation,
) {
    g15OrderHistoryScreen(bottomAppBarState, G15OrderHistoryNavigationForHome, g15Navigation)
}

fun NavGraphBuilder.g15OrderHistoryScreenForFavorite(
    bottomAppBarState: BottomAppBarState,
    g15Navigation: G15Navigation,
) {
    g15OrderHistoryScreen(bottomAppBarState, G15OrderHistoryNavigationForFavorite, g15Navigation)
}

fun NavGraphBuilder.g15OrderHistoryScreenForSearch(
    bottomAppBarState: BottomAppBarState,
    g15Navigation: G15Navigation,
) {
    g15OrderHistoryScreen(bottomAppBarState, G15OrderHistoryNavigationForSearch, g15Navigation)
}

fun NavGraphBuilder.g15OrderHistoryScreenForCart(
    bottomAppBarState: BottomAppBarState,
    g15Navigation: G15Navigation,
) {
    g15OrderHistoryScreen(bottomAppBarState, G15OrderHistoryNavigationForCart, g15Navigation)
}

fun NavGraphBuilder.g15OrderHistoryScreenForMyPage(
    bottomAppBarState: BottomAppBarState,
    g15Navigation: G15Navigation,
) {
    g15OrderHistoryScreen(bottomAppBarState, G15OrderHistoryNavigationForMyPage, g15Navigation)
}

fun NavController.navigateToG15OrderHistoryForHome() {
    this.navigate(G15OrderHistoryNavigationForHome.value)
}

fun NavController.navigateToG15OrderHistoryForFavorite() {
    this.navigate(G15OrderHistoryNavigationForFavorite.value)
}

fun NavController.navigateToG15OrderHistoryForSearch() {
    this.navigate(G15OrderHistoryNavigationForSearch.value)
}

fun NavController.navigateToG15OrderHistoryForCart() {
    this.navigate(G15OrderHistoryNavigationForCart.value)
}

fun NavController.navigateToG15OrderHistoryForMyPage() {
    // Unlike the other four helpers, this one pops first; popUpTo is not inclusive and
    // launchSingleTop is unset, so the kept entry stays and a new one is pushed above it.
    this.navigate(G15OrderHistoryNavigationForMyPage.value) {
        // Drops whatever sits above an existing my page order history entry
        popUpTo(G15OrderHistoryNavigationForMyPage.value)
    }
}

/**
 * True only for the five ids above; the set is rebuilt on every call and membership uses
 * NavigationId's own equality.
 */
fun NavigationId.isG15Navigation() = setOf(
    G15OrderHistoryNavigationForHome,
    G15OrderHistoryNavigationForFavorite,
    G15OrderHistoryNavigationForSearch,
    G15OrderHistoryNavigationForCart,
    G15OrderHistoryNavigationForMyPage,
).contains(this)
