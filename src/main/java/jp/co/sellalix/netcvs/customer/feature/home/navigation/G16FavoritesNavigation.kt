/*
 * Registers the G16 favorites screen under two routes, one for the home tab and one for the
 * favorite tab. Both pass the same sheet state, bottom-bar state, G16NavigateAction and bar
 * callbacks to G16FavoritesRoute. They differ only in showCloseButton, which is true on the home
 * route and false on the favorite route. A NavController helper opens the home-tab variant with
 * default navigation options.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.home.G16FavoritesRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

val G16FavoriteNavigationForHomeTab = NavigationId("g16_favorites_route_for_home").value

fun NavGraphBuilder.g16FavoritesScreenForHome(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    g16NavigateAction: G16NavigateAction,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    composable(
        route = G16FavoriteNavigationForHomeTab,
        arguments = listOf(ArgShowBottomAppBar),
    ) {
        // showCloseButton = true lets the screen show a close button when it is opened from the
        // home tab.
        G16FavoritesRoute(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            g16NavigateAction = g16NavigateAction,
            showCloseButton = true,
            showBottomAppBar = showBottomAppBar,
            hideBottomAppBar = hideBottomAppBar,
        )
    }
}

/**
 * Route of the favorite-tab variant. It differs from G16FavoriteNavigationForHomeTab, so the two
 * entries stay separate destinations.
 */
val G16FavoritesNavigationForFavoriteTab = NavigationId("g16_favorites_route_for_favorite").value

fun NavGraphBuilder.g16FavoritesScreenForFavorite(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    g16NavigateAction: G16NavigateAction,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    composable(
        route = G16FavoritesNavigationForFavoriteTab,
        arguments = listOf(ArgShowBottomAppBar),
    ) {
        // showCloseButton = false, because this is the favorite tab's own screen; every other
        // argument matches the home variant.
        G16FavoritesRoute(
            modalBottomSheetState = modalBottomSheetState,
            bottomAppBarState = bottomAppBarState,
            g16NavigateAction = g16NavigateAction,
            showCloseButton = false,
            showBottomAppBar = showBottomAppBar,
            hideBottomAppBar = hideBottomAppBar,
        )
    }
}

/**
 * G16 お気に入り画面（ホームタブ）へ遷移する
 */
fun NavController.navigateToG16FavoritesScreenForHome() {
    // Unlike the G14 helper, this one takes no options builder, so callers cannot add popUpTo or
    // single-top behaviour here.
    navigate(route = G16FavoriteNavigationForHomeTab)
}
