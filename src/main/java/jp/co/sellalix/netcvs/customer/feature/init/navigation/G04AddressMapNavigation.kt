/*
 * Registers one address-map screen under five route variants (init, home, cart, my page, search)
 * that share a single query-argument template, and supplies navigate functions that build matching
 * route strings from a G04ScreenParam. Each public graph-builder function passes its own
 * NavigationId to the private g04AddressMapScreen, which declares the typed arguments, reads them
 * back from the entry, and hands them with the callbacks to G04AddressMapRoute. The navigate
 * functions fill the same seven keys, but the is_from_g03 value is worked out from the live back
 * stack rather than taken from the parameter. A separate return path carries an address-failure
 * flag through savedStateHandle, which popBackToG04WithAddressFailure writes and the composable
 * consumes.
 */
package jp.co.sellalix.netcvs.customer.feature.init.navigation

import android.annotation.SuppressLint
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.init.G04AddressMapRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

/**
 * These key names appear both in the G04Args placeholders and in the navigate route strings, so a
 * rename must change both or the argument will not be matched.
 */
private const val IsPurchaseArg = "is_purchase"
private const val ErrorCodeArg = "error_code"
private const val IsLogoutFlagArg = "is_logout_flag"
private const val QrStoreNoArg = "qr_store_no"

// 住所取得失敗のフラグを受け取るためのキー
private const val IsGetAddressFailure = "is_get_address_failure"

// G01 画面からの遷移かどうかを判断するフラグ
private const val IsFromG01 = "is_from_g01"
/**
 * Callers never supply this value directly: every navigate function fills it from
 * NavController.isFromG03.
 */
private const val IsFromG03 = "is_from_g03"

private const val IsFromG04 = "is_from_g04"

/**
 * Seven placeholders appended after "?" as query parameters, matched by name, so the navigate
 * functions may list is_from_g04 before is_from_g03. Example: a cart call with
 * isPurchaseConfirmation true and logoutFlag false yields
 * "g04_address_map_route_for_cart?is_purchase=true&is_logout_flag=false&..." with the remaining
 * keys following.
 */
private const val G04Args =
    "$IsPurchaseArg={$IsPurchaseArg}&$IsLogoutFlagArg={$IsLogoutFlagArg}&$ErrorCodeArg={$ErrorCodeArg}&$QrStoreNoArg={$QrStoreNoArg}&$IsFromG01={$IsFromG01}&$IsFromG03={$IsFromG03}&$IsFromG04={$IsFromG04}"

/**
 * The five ids differ only in the path prefix, so the same screen can be registered as five
 * distinct destinations with identical arguments.
 */
val G04AddressMapNavigationForInit = NavigationId("g04_address_map_route_for_init?$G04Args")
val G04AddressMapNavigationForHome = NavigationId("g04_address_map_route_for_home?$G04Args")
val G04AddressMapNavigationForCart = NavigationId("g04_address_map_route_for_cart?$G04Args")
val G04AddressMapNavigationForMyPage =
    NavigationId("g04_address_map_route_for_my_page?$G04Args")
val G04AddressMapNavigationForSearch =
    NavigationId("g04_address_map_route_for_search?$G04Args")

/**
 * Shared body behind the five public builders; only the route differs between them, and every
 * callback is forwarded unchanged to G04AddressMapRoute.
 */
private fun NavGraphBuilder.g04AddressMapScreen(
    route: NavigationId,
    bottomAppBarState: BottomAppBarState,
    navigateToG06AddressInputScreen: () -> Unit,
    navigateToG03Screen: (G03ScreenParam) -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator
) {
    // Four flags are declared BoolType and two strings are nullable, so the values typed into the
    // route string are parsed into these types before the block below reads them.
    composable(
        route = route.value,
        arguments = listOf(
            navArgument(IsPurchaseArg) { type = NavType.BoolType },
            navArgument(IsLogoutFlagArg) { type = NavType.BoolType },
            navArgument(ErrorCodeArg) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(QrStoreNoArg) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(IsFromG01) { type = NavType.BoolType },
            navArgument(IsFromG03) { type = NavType.BoolType },
            navArgument(IsFromG04) { type = NavType.BoolType },
        )
    ) { backStackEntry ->

        val isPurchase = backStackEntry.arguments?.getBoolean(IsPurchaseArg) == true
        // "== true" collapses a null arguments bundle to false, so each flag reaches the screen as
        // a plain Boolean.
        val isLogoutFlag = backStackEntry.arguments?.getBoolean(IsLogoutFlagArg) == true
        // orEmpty gives "" both when arguments is null and when the argument itself is null, so
        // the screen always receives a non-null String.
        val errorCode = backStackEntry.arguments?.getString(ErrorCodeArg).orEmpty()
        val qrStoreNo = backStackEntry.arguments?.getString(QrStoreNoArg).orEmpty()
        val isFromG01 = backStackEntry.arguments?.getBoolean(IsFromG01) == true
        val isFromG03 = backStackEntry.arguments?.getBoolean(IsFromG03) == true
        val isFromG04 = backStackEntry.arguments?.getBoolean(IsFromG04) == true
        // Read from savedStateHandle, not from the route. The value is written by
        // popBackToG04WithAddressFailure onto this entry while it sits under another screen. It
        // is removed once read, so it applies to that one return only, and it is false when not set.
        val isGetAddressFailure = remember(backStackEntry) {
            // remember keyed on the entry makes the remove run once per entry; without it a
            // recomposition would call remove again, get null, and flip the flag back to false.
            backStackEntry.savedStateHandle.remove<Boolean>(IsGetAddressFailure) ?: false
        }


        G04AddressMapRoute(
            bottomAppBarState = bottomAppBarState,
            isPurchase = isPurchase,
            isLogoutFlag = isLogoutFlag,
            errorCode = errorCode,
            qrStoreNo = qrStoreNo,
            isFromG01 = isFromG01,
            isFromG03 = isFromG03,
            isFromG04 = isFromG04,
            isGetAddressFailure = isGetAddressFailure,
            navigateToG06AddressInputScreen = navigateToG06AddressInputScreen,
            navigateToG03Screen = navigateToG03Screen,
            navigateToG84WebViewScreen = navigateToG84WebViewScreen,
            navigateToG07HomeScreen = navigateToG07HomeScreen,
            navigateToG04 = navigateToG04,
            navigateToBack = navigateToBack,
            commonNavigator = commonNavigator
        )
    }
}

/**
 * Registers the screen under the init route, the target of navigateToG04AddressMapForInit and
 * navigateToG04AddressMapWithClearBackStack.
 */
fun NavGraphBuilder.g04AddressMapScreenForInit(
    bottomAppBarState: BottomAppBarState,
    navigateToG06AddressInputScreen: () -> Unit,
    navigateToG03Screen: (G03ScreenParam) -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator
) {
    g04AddressMapScreen(
        route = G04AddressMapNavigationForInit,
        bottomAppBarState = bottomAppBarState,
        navigateToG06AddressInputScreen = navigateToG06AddressInputScreen,
        navigateToG03Screen = navigateToG03Screen,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
        navigateToG07HomeScreen = navigateToG07HomeScreen,
        navigateToG04 = navigateToG04,
        navigateToBack = navigateToBack,
        commonNavigator = commonNavigator
    )
}

/**
 * Registers the home-route variant used by navigateToG04AddressMapForHome.
 */
fun NavGraphBuilder.g04AddressMapScreenForHome(
    bottomAppBarState: BottomAppBarState,
    navigateToG06AddressInputScreen: () -> Unit,
    navigateToG03Screen: (G03ScreenParam) -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator
) {
    g04AddressMapScreen(
        route = G04AddressMapNavigationForHome,
        bottomAppBarState = bottomAppBarState,
        navigateToG06AddressInputScreen = navigateToG06AddressInputScreen,
        navigateToG03Screen = navigateToG03Screen,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
        navigateToG07HomeScreen = navigateToG07HomeScreen,
        navigateToG04 = navigateToG04,
        navigateToBack = navigateToBack,
        commonNavigator = commonNavigator
    )
}

/**
 * Registers the cart-route variant used by navigateToG04AddressMapForCart.
 */
fun NavGraphBuilder.g04AddressMapScreenForCart(
    bottomAppBarState: BottomAppBarState,
    navigateToG06AddressInputScreen: () -> Unit,
    navigateToG03Screen: (G03ScreenParam) -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator
) {
    g04AddressMapScreen(
        route = G04AddressMapNavigationForCart,
        bottomAppBarState = bottomAppBarState,
        navigateToG06AddressInputScreen = navigateToG06AddressInputScreen,
        navigateToG03Screen = navigateToG03Screen,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
        navigateToG07HomeScreen = navigateToG07HomeScreen,
        navigateToG04 = navigateToG04,
        navigateToBack = navigateToBack,
        commonNavigator = commonNavigator
    )
}

/**
 * Registers the my-page-route variant used by navigateToG04AddressMapForMyPage.
 */
fun NavGraphBuilder.g04AddressMapScreenForMyPage(
    bottomAppBarState: BottomAppBarState,
    navigateToG06AddressInputScreen: () -> Unit,
    navigateToG03Screen: (G03ScreenParam) -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator
) {
    g04AddressMapScreen(
        route = G04AddressMapNavigationForMyPage,
        bottomAppBarState = bottomAppBarState,
        navigateToG06AddressInputScreen = navigateToG06AddressInputScreen,
        navigateToG03Screen = navigateToG03Screen,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
        navigateToG07HomeScreen = navigateToG07HomeScreen,
        navigateToG04 = navigateToG04,
        navigateToBack = navigateToBack,
        commonNavigator = commonNavigator
    )
}

/**
 * Registers the search-route variant used by navigateToG04AddressMapForSearch.
 */
fun NavGraphBuilder.g04AddressMapScreenForSearch(
    bottomAppBarState: BottomAppBarState,
    navigateToG06AddressInputScreen: () -> Unit,
    navigateToG03Screen: (G03ScreenParam) -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator
) {
    g04AddressMapScreen(
        route = G04AddressMapNavigationForSearch,
        bottomAppBarState = bottomAppBarState,
        navigateToG06AddressInputScreen = navigateToG06AddressInputScreen,
        navigateToG03Screen = navigateToG03Screen,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
        navigateToG07HomeScreen = navigateToG07HomeScreen,
        navigateToG04 = navigateToG04,
        navigateToBack = navigateToBack,
        commonNavigator = commonNavigator
    )
}

/**
 * currentBackStack is a restricted API, hence the lint suppression. Returns true only when some
 * entry anywhere in the current stack is a G03 route, as judged by isG03Navigation, and logoutFlag
 * is false. Example: stack [start, G03, G07] with logoutFlag false gives true; the same stack with
 * logoutFlag true gives false.
 */
@SuppressLint("RestrictedApi")
private fun NavController.isFromG03(logoutFlag: Boolean): Boolean =
    this.currentBackStack.value.any {
        // Entries whose destination has no route count as not G03.
        val route = it.destination.route
        route?.let { NavigationId(route).isG03Navigation() } ?: false
    } && logoutFlag.not()

/**
 * Builds the cart route string from screenParam, with is_from_g03 evaluated at call time against
 * the stack before this navigation happens. The optional builder lets callers add options such as
 * popUpTo; by default none are applied.
 */
fun NavController.navigateToG04AddressMapForCart(
    screenParam: G04ScreenParam, // パラメータ用
    builder: NavOptionsBuilder.() -> Unit = {} // 遷移用
) {
    navigate(
        route = "g04_address_map_route_for_cart?$IsPurchaseArg=${screenParam.isPurchaseConfirmation}" +
                "&$IsLogoutFlagArg=${screenParam.logoutFlag}" +
                "&$ErrorCodeArg=${screenParam.errorCode}" +
                "&$QrStoreNoArg=${screenParam.qrStoreNo}" +
                "&$IsFromG01=${screenParam.isFromG01}" +
                "&${IsFromG04}=${screenParam.isFromG04}" +
                "&${IsFromG03}=${isFromG03(screenParam.logoutFlag)}",
        builder = builder
    )
}

/**
 * Same route construction as the cart variant, aimed at the home-prefixed destination.
 */
fun NavController.navigateToG04AddressMapForHome(
    screenParam: G04ScreenParam, // パラメータ用
    builder: NavOptionsBuilder.() -> Unit = {} // 遷移用
) {
    navigate(
        route = "g04_address_map_route_for_home?$IsPurchaseArg=${screenParam.isPurchaseConfirmation}" +
                "&$IsLogoutFlagArg=${screenParam.logoutFlag}" +
                "&$ErrorCodeArg=${screenParam.errorCode}" +
                "&$QrStoreNoArg=${screenParam.qrStoreNo}" +
                "&$IsFromG01=${screenParam.isFromG01}" +
                "&${IsFromG04}=${screenParam.isFromG04}" +
                "&${IsFromG03}=${isFromG03(screenParam.logoutFlag)}",
        builder = builder
    )
}

/**
 * Same route construction, aimed at the init-prefixed destination.
 */
fun NavController.navigateToG04AddressMapForInit(
    screenParam: G04ScreenParam, // パラメータ用
    builder: NavOptionsBuilder.() -> Unit = {} // 遷移用
) {
    navigate(
        route = "g04_address_map_route_for_init?$IsPurchaseArg=${screenParam.isPurchaseConfirmation}" +
                "&$IsLogoutFlagArg=${screenParam.logoutFlag}" +
                "&$ErrorCodeArg=${screenParam.errorCode}" +
                "&$QrStoreNoArg=${screenParam.qrStoreNo}" +
                "&$IsFromG01=${screenParam.isFromG01}" +
                "&${IsFromG04}=${screenParam.isFromG04}" +
                "&${IsFromG03}=${isFromG03(screenParam.logoutFlag)}",
        builder = builder
    )
}

/**
 * Same route construction, aimed at the my-page-prefixed destination.
 */
@SuppressLint("RestrictedApi")
fun NavController.navigateToG04AddressMapForMyPage(
    screenParam: G04ScreenParam, // パラメータ用
    builder: NavOptionsBuilder.() -> Unit = {} // 遷移用
) {
    navigate(
        route = "g04_address_map_route_for_my_page?$IsPurchaseArg=${screenParam.isPurchaseConfirmation}" +
                "&$IsLogoutFlagArg=${screenParam.logoutFlag}" +
                "&$ErrorCodeArg=${screenParam.errorCode}" +
                "&$QrStoreNoArg=${screenParam.qrStoreNo}" +
                "&$IsFromG01=${screenParam.isFromG01}" +
                "&${IsFromG04}=${screenParam.isFromG04}" +
                "&${IsFromG03}=${isFromG03(screenParam.logoutFlag)}",
        builder = builder
    )
}

/**
 * Same route construction, aimed at the search-prefixed destination.
 */
fun NavController.navigateToG04AddressMapForSearch(
    screenParam: G04ScreenParam, // パラメータ用
    builder: NavOptionsBuilder.() -> Unit = {} // 遷移用
) {
    navigate(
        route = "g04_address_map_route_for_search?$IsPurchaseArg=${screenParam.isPurchaseConfirmation}" +
                "&$IsLogoutFlagArg=${screenParam.logoutFlag}" +
                "&$ErrorCodeArg=${screenParam.errorCode}" +
                "&$QrStoreNoArg=${screenParam.qrStoreNo}" +
                "&$IsFromG01=${screenParam.isFromG01}" +
                "&${IsFromG04}=${screenParam.isFromG04}" +
                "&${IsFromG03}=${isFromG03(screenParam.logoutFlag)}",
        builder = builder
    )
}

/**
 * Always targets the init route and takes no builder: the popUpTo below is fixed. The route
 * string, including is_from_g03, is built before navigate runs, so the G03 check sees the stack as
 * it was before it is cleared.
 */
fun NavController.navigateToG04AddressMapWithClearBackStack(
    screenParam: G04ScreenParam
) {
    navigate(
        route = "g04_address_map_route_for_init?$IsPurchaseArg=${screenParam.isPurchaseConfirmation}" +
                "&$IsLogoutFlagArg=${screenParam.logoutFlag}" +
                "&$ErrorCodeArg=${screenParam.errorCode}" +
                "&$QrStoreNoArg=${screenParam.qrStoreNo}" +
                "&$IsFromG01=${screenParam.isFromG01}" +
                "&${IsFromG04}=${screenParam.isFromG04}" +
                "&${IsFromG03}=${isFromG03(screenParam.logoutFlag)}"
    ) {
        // Pops up to the graph's start destination with inclusive true, so the start entry itself
        // is removed as well and the new G04 entry is left alone on the stack.
        popUpTo(this@navigateToG04AddressMapWithClearBackStack.graph.findStartDestination().id) {
            inclusive = true
        }
    }
}

/**
 * Call from a screen that sits directly above a G04 entry: the flag goes to whichever entry is
 * previous, and only the G04 composable reads this key. The set must come before popBackStack,
 * because after the pop previousBackStackEntry would refer to a different entry. If there is no
 * previous entry, the set is skipped but the pop still runs.
 */
fun NavHostController.popBackToG04WithAddressFailure() {
    previousBackStackEntry?.savedStateHandle?.set(IsGetAddressFailure, true)
    popBackStack()
}
