/*
 * Registers the store selection screen under two routes, one for the home tab and one for the
 * search tab, and adds NavController extensions that open each route. Both route strings are built
 * once from NavigationId when the file loads, and public getters expose them to graph code. Each
 * builder function wraps the same G08StoreSelectionRoute and forwards its callbacks to it
 * unchanged. A builder must add its route to the graph before the matching navigate call, because
 * Navigation throws IllegalArgumentException for a route the graph does not contain.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable

import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.G08StoreSelectionRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

/**
 * G08_店舗選択画面routeパス for home
 */
private val G08StoreSelectionNavigationForHome: String = NavigationId("g08_store_selection_route_for_home").value

/**
 * G08_店舗選択画面routeパス for search
 */
private val G08StoreSelectionNavigationForSearch: String = NavigationId("g08_store_selection_route_for_search").value

/**
 * G08_店舗選択画面graphパス for home
 */
val g08StoreSelectionNavigationForHome: String
    get() = G08StoreSelectionNavigationForHome

/**
 * G08_店舗選択画面graphパス for search
 */
val g08StoreSelectionNavigationForSearch: String
    get() = G08StoreSelectionNavigationForSearch

/**
 * G08_店舗選択画面追加 for home
 */
fun NavGraphBuilder.g08StoreSelectionScreenForHomeTab(
    bottomAppBarState: BottomAppBarState,
    navigateToBack: () -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,

    commonNavigator: CommonNavigator
) {
    // The getter returns the same private string that navigateToG08StoreSelectionForHome passes,
    // so the registered destination and the navigation target match; no arguments are declared, so
    // the route carries no parameters.
    composable(route = g08StoreSelectionNavigationForHome) {
        // The back stack entry given to this lambda is unused, so the screen receives nothing from
        // the route itself, only the forwarded callbacks.
        G08StoreSelectionRoute(
            bottomAppBarState = bottomAppBarState,
            navigateToBack = navigateToBack,
            navigateToG07HomeScreen = navigateToG07HomeScreen,
            navigateToG03ListScreen = navigateToG03ListScreen,

            commonNavigator = commonNavigator,
            )
    }
}
/**
 * G08_店舗選択画面追加 for search
 */
fun NavGraphBuilder.g08StoreSelectionScreenForSearchTab(
    bottomAppBarState: BottomAppBarState,
    navigateToBack: () -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,

    commonNavigator: CommonNavigator
) {
    // This route string differs from the home one, so both destinations can be registered and each
    // can be opened on its own.
    composable(route = g08StoreSelectionNavigationForSearch) {
        // The parameters match the home variant exactly, so a signature change to
        // G08StoreSelectionRoute must be made in both builders.
        G08StoreSelectionRoute(
            bottomAppBarState = bottomAppBarState,
            navigateToBack = navigateToBack,
            navigateToG07HomeScreen = navigateToG07HomeScreen,
            navigateToG03ListScreen = navigateToG03ListScreen,

            commonNavigator = commonNavigator,
            )
    }
}

/**
 * G08_店舗選択画面遷移 (for home)
 */
fun NavController.navigateToG08StoreSelectionForHome(builder: NavOptionsBuilder.() -> Unit = {}) {
    // 画面のスタックをクリアする指定は行わない
    navigate(G08StoreSelectionNavigationForHome, builder)
}

/**
 * G08_店舗選択画面遷移 (for search)
 */
fun NavController.navigateToG08StoreSelectionForSearch(builder: NavOptionsBuilder.() -> Unit = {}) {
    // 画面のスタックをクリアする指定は行わない
    navigate(G08StoreSelectionNavigationForSearch, builder)
}
