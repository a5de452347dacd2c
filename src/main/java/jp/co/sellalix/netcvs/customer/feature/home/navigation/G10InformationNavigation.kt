/*
 * Registers one G10 information destination for each bottom tab (home, favorite, search, my page)
 * in a Compose navigation graph, and gives a matching NavController helper to open each one. Every
 * registration declares ArgShowBottomAppBar and shows the same G10InformationRoute with the
 * BottomAppBarState and G10Navigation it is given, so the four tabs differ only in their route
 * string. A tab's graph builder must be called while the graph is built, before its navigate
 * helper is used, or the helper's route has no destination to resolve.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.home.G10InformationRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

// タブごとに用意したG10画面のルート
val G10InformationNavigationForHome = NavigationId("g10_information_route_for_home")

/**
 * Each tab gets its own route string so the same screen can be registered four times without
 * duplicate routes.
 */
val G10InformationNavigationForFavorite = NavigationId("g10_information_route_for_favorite")

val G10InformationNavigationForSearch = NavigationId("g10_information_route_for_search")

val G10InformationNavigationForMyPage = NavigationId("g10_information_route_my_page")

fun NavGraphBuilder.g10InformationScreenForHome(
    bottomAppBarState: BottomAppBarState,
    g10Navigation: G10Navigation
) {
    composable(
        route = G10InformationNavigationForHome.value,
        arguments = listOf(
            ArgShowBottomAppBar
        )
    ) {
        G10InformationRoute(bottomAppBarState, g10Navigation)
    }
}

fun NavController.navigateToG10InformationScreenForHome() {
    // This navigates by the bare route and passes no value for ArgShowBottomAppBar.
    navigate(G10InformationNavigationForHome.value)
}

fun NavGraphBuilder.g10InformationScreenForFavorite(
    bottomAppBarState: BottomAppBarState,
    g10Navigation: G10Navigation
) {
    composable(
        route = G10InformationNavigationForFavorite.value,
        arguments = listOf(
            ArgShowBottomAppBar
        )
    ) {
        G10InformationRoute(bottomAppBarState, g10Navigation)
    }
}

fun NavController.navigateToG10InformationScreenForFavorite() {
    // Uses the bare route, as the Home helper does, so the call itself supplies no
    // ArgShowBottomAppBar value.
    navigate(G10InformationNavigationForFavorite.value)
}

fun NavGraphBuilder.g10InformationScreenForSearch(
    bottomAppBarState: BottomAppBarState,
    g10Navigation: G10Navigation
) {
    composable(
        route = G10InformationNavigationForSearch.value,
        arguments = listOf(
            ArgShowBottomAppBar
        )
    ) {
        G10InformationRoute(bottomAppBarState, g10Navigation)
    }
}

fun NavController.navigateToG10InformationScreenForSearch() {
    navigate(G10InformationNavigationForSearch.value)
}

fun NavGraphBuilder.g10InformationScreenForMyPage(
    bottomAppBarState: BottomAppBarState,
    g10Navigation: G10Navigation
) {
    composable(
        route = G10InformationNavigationForMyPage.value,
        arguments = listOf(
            ArgShowBottomAppBar
        )
    ) {
        // All four registrations pass the same objects to the same composable, so a change to
        // G10InformationRoute's parameters must be repeated in each of them.
        G10InformationRoute(bottomAppBarState, g10Navigation)
    }
}

fun NavController.navigateToG10InformationScreenForMyPage() {
    // Must use the same constant as g10InformationScreenForMyPage, or navigation finds no matching
    // destination.
    navigate(G10InformationNavigationForMyPage.value)
}
