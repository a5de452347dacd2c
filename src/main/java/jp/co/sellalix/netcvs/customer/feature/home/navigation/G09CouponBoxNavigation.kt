package jp.co.sellalix.netcvs.customer.feature.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.home.G09CouponBoxRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

/**
 * G09_クーポンBOX画面routeパス for search
 */
private val G09CouponBoxNavigationForSearch: String = NavigationId("g09_coupon_box_route_for_search").value

/**
 * G09_クーポンBOX画面routeパス for home
 */
private val G09CouponBoxNavigationForHome: String = NavigationId("g09_coupon_box_route_for_home").value

/**
 * G09_クーポンBOX画面routeパス for favorite
 */
private val G09CouponBoxNavigationForFavorite: String = NavigationId("g09_coupon_box_route_for_favorite").value

/**
 * G09_クーポンBOX画面routeパス for my_page
 */
private val G09CouponBoxNavigationForMyPage: String = NavigationId("g09_coupon_box_route_for_my_page").value

/**
 * G09_クーポンBOX画面graphパス for search
 */
val g09CouponBoxNavigationForSearch: String
    get() = G09CouponBoxNavigationForSearch

/**
 * G09_クーポンBOX画面graphパス for home
 */
val g09CouponBoxNavigationForHome: String
    get() = G09CouponBoxNavigationForHome

/**
 * G09_クーポンBOX画面graphパス for favorite
 */
val g09CouponBoxNavigationForFavorite: String
    get() = G09CouponBoxNavigationForFavorite

/**
 * G09_クーポンBOX画面graphパス for my_page
 */
val g09CouponBoxNavigationForMyPage: String
    get() = G09CouponBoxNavigationForMyPage

/**
 * G09_クーポンBOX画面追加 for search
 */
fun NavGraphBuilder.g09CouponBoxScreenForSearch(
    bottomAppBarState: BottomAppBarState,

    g09Navigation: G09Navigation,
) {

    // The route has no placeholder for ArgShowBottomAppBar, and the navigateTo functions below
    // pass only the bare route, so that argument is never filled from the path here.
    composable(
        route = g09CouponBoxNavigationForSearch,
        arguments = listOf(ArgShowBottomAppBar)
    ) {
        // All exits from the coupon box go through the one g09Navigation passed in at graph-build
        // time. The same instance serves every visit to this destination.
        G09CouponBoxRoute(
            bottomAppBarState = bottomAppBarState,

            g09Navigation = g09Navigation,
        )
    }
}

/**
 * G09_クーポンBOX画面追加 for home
 */
fun NavGraphBuilder.g09CouponBoxScreenForHome(
    bottomAppBarState: BottomAppBarState,

    g09Navigation: G09Navigation,
) {

    // Home-tab copy of the search entry. The route must stay distinct from the other three so
    // navigateToG09CouponBoxScreenForHome resolves to this tab's destination.
    composable(
        route = g09CouponBoxNavigationForHome,
        arguments = listOf(ArgShowBottomAppBar)
    ) {
        G09CouponBoxRoute(
            bottomAppBarState = bottomAppBarState,

            g09Navigation = g09Navigation,
        )
    }
}

/**
 * G09_クーポンBOX画面追加 for favorite
 */
fun NavGraphBuilder.g09CouponBoxScreenForFavorite(
    bottomAppBarState: BottomAppBarState,

    g09Navigation: G09Navigation,
) {

    // Favorite-tab copy. Its route and arguments are declared the same way as in the other tabs,
    // so the screen sees the same inputs whichever tab opened it.
    composable(
        route = g09CouponBoxNavigationForFavorite,
        arguments = listOf(ArgShowBottomAppBar)
    ) {
        G09CouponBoxRoute(
            bottomAppBarState = bottomAppBarState,

            g09Navigation = g09Navigation,
        )
    }
}

/**
 * G09_クーポンBOX画面追加 for my_page
 */
fun NavGraphBuilder.g09CouponBoxScreenForMyPage(
    bottomAppBarState: BottomAppBarState,

    g09Navigation: G09Navigation,
) {

    // My-page-tab copy. Its route string is the only thing that separates it from the other three
    // registrations.
    composable(
        route = g09CouponBoxNavigationForMyPage,
        arguments = listOf(ArgShowBottomAppBar)
    ) {
        G09CouponBoxRoute(
            bottomAppBarState = bottomAppBarState,

            g09Navigation = g09Navigation,
        )
    }
}

/**
 * G09_クーポン画面遷移 for search
 */
fun NavController.navigateToG09CouponBoxScreenForSearch() =
    this.navigate(G09CouponBoxNavigationForSearch)

/**
 * G09_クーポン画面遷移 for home
 */
fun NavController.navigateToG09CouponBoxScreenForHome() =
    this.navigate(G09CouponBoxNavigationForHome)

/**
 * G09_クーポン画面遷移 for favorite
 */
fun NavController.navigateToG09CouponBoxScreenForFavorite() =
    this.navigate(G09CouponBoxNavigationForFavorite)

/**
 * G09_クーポン画面遷移 for my_page
 */
fun NavController.navigateToG09CouponBoxScreenForMyPage() =
    this.navigate(G09CouponBoxNavigationForMyPage)
