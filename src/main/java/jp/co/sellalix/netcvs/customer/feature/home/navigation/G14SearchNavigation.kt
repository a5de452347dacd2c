/*
 * Registers the G14 search screen in a navigation graph under two separate routes, one opened from
 * the home tab and one from the search tab, and adds a NavController helper that opens the
 * home-tab variant. Both builders pass their navigation callbacks unchanged to G14SearchRoute and
 * declare ArgShowBottomAppBar as the destination's argument. The two differ only in route, the
 * fromHomeTab flag and the close action. The search-tab variant replaces the close action with a
 * no-op.
 */
package jp.co.sellalix.netcvs.customer.feature.home.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable

import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.G14SearchRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.ArgShowBottomAppBar

/**
 * Route of the home-tab variant. It is kept apart from G14SearchNavigationForSearch, so each
 * variant is its own destination and navigateToG14SearchScreenForHomeTab reaches only this one.
 */
val G14SearchNavigationForHomeTab = NavigationId("g14_search_route_for_home").value

/**
 * Unlike the search-tab builder, this one takes closeButtonNavigation from the caller, so the
 * screen's close button runs a real action here.
 */
fun NavGraphBuilder.g14SearchScreenForHomeTab(
    bottomAppBarState: BottomAppBarState,
    // ※G13 商品検索で移動
    navigateToG13GoodsSearchCategoryScreen: (categoryKey: String, sortType: SortType?) -> Unit,
    navigateToG09CouponScreen: () -> Unit,
    navigateToG10NotificationsScreen: () -> Unit,
    navigateToKeywordInput: () -> Unit,
    g89Navigator: G89Navigator,
    closeButtonNavigation: () -> Unit,
    commonNavigator: CommonNavigator,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    // ArgShowBottomAppBar is declared on the destination, but the content lambda does not read the
    // back stack entry; the bar is driven through bottomAppBarState and the show/hide callbacks
    // instead.
    composable(
        route = G14SearchNavigationForHomeTab,
        arguments = listOf(ArgShowBottomAppBar),
    ) {
        // fromHomeTab = true together with the caller's close action is what tells this entry
        // apart from the search-tab one; every other argument is a direct pass-through.
        G14SearchRoute(
            bottomAppBarState = bottomAppBarState,
            // ※G13 商品検索で移動
            navigateToG13CategorySearch = navigateToG13GoodsSearchCategoryScreen,
            navigateToG09CouponScreen = navigateToG09CouponScreen,
            navigateToG10NotificationsScreen = navigateToG10NotificationsScreen,
            navigateToKeywordInput = navigateToKeywordInput,
            g89Navigator = g89Navigator,
            closeButtonNavigation = closeButtonNavigation,
            fromHomeTab = true,
            commonNavigator = commonNavigator,
            showBottomAppBar = showBottomAppBar,
            hideBottomAppBar = hideBottomAppBar,
        )
    }
}

/**
 * Route of the search-tab variant, registered by g14SearchScreenForSearchTab.
 */
val G14SearchNavigationForSearch = NavigationId("g14_search_route_for_search").value

/**
 * Has no closeButtonNavigation parameter, because this variant fixes the close action itself.
 */
fun NavGraphBuilder.g14SearchScreenForSearchTab(
    bottomAppBarState: BottomAppBarState,
    // ※G13 商品検索で移動
    navigateToG13GoodsSearchCategoryScreen: (categoryKey: String, sortType: SortType?) -> Unit,
    navigateToG09CouponScreen: () -> Unit,
    navigateToG10NotificationsScreen: () -> Unit,
    navigateToKeywordInput: () -> Unit,
    g89Navigator: G89Navigator,
    commonNavigator: CommonNavigator,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit
) {
    composable(
        route = G14SearchNavigationForSearch,
        arguments = listOf(ArgShowBottomAppBar),
    ) {
        // closeButtonNavigation is an empty lambda, so a close press on this entry does nothing,
        // and fromHomeTab = false marks it as the search-tab variant.
        G14SearchRoute(
            bottomAppBarState = bottomAppBarState,
            // ※G13 商品検索で移動
            navigateToG13CategorySearch = navigateToG13GoodsSearchCategoryScreen,
            navigateToG09CouponScreen = navigateToG09CouponScreen,
            navigateToG10NotificationsScreen = navigateToG10NotificationsScreen,
            navigateToKeywordInput = navigateToKeywordInput,
            g89Navigator = g89Navigator,
            closeButtonNavigation = { },
            fromHomeTab = false,
            commonNavigator = commonNavigator,
            showBottomAppBar = showBottomAppBar,
            hideBottomAppBar = hideBottomAppBar
        )
    }
}

/**
 * G14 検索画面（ホームタブ）へ遷移する
 */
fun NavController.navigateToG14SearchScreenForHomeTab(builder: (NavOptionsBuilder.() -> Unit) = {}) {
    // The builder defaults to an empty lambda, so a bare call navigates with default options,
    // while callers can still set options such as popUpTo or launchSingleTop.
    navigate(G14SearchNavigationForHomeTab, builder)
}
