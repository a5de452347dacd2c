/*
 * Registers one Compose destination, G03DeliveryListRoute, under five route strings that differ
 * only in prefix and share one query template. It also supplies NavController helpers that fill
 * that template. Each public NavGraphBuilder extension passes its own NavigationId to the private
 * g03ListScreen. That function declares argument types and defaults, then reads them back from the
 * back stack entry into G03DeliveryListRoute. The navigate helpers build concrete URLs whose
 * prefixes and keys must match the registered templates, so both sides share the key constants.
 * isG03Navigation tells callers whether a NavigationId is any of the five variants.
 */
package jp.co.sellalix.netcvs.customer.feature.init.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.init.G03DeliveryListRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

/**
 * Argument keys used in three places: the route template, the navArgument declarations and the
 * navigate helper URLs. The route prefixes, by contrast, are repeated as literals, so a prefix
 * change must be made in both the NavigationId and its helper.
 */
private const val NoStoreErrorCode = "noStoreErrorCode"

private const val IsPurchaseConfirmation = "isPurchaseConfirmation"
private const val RegisterDivision = "registerDivision"

/**
 * Unlike isPurchaseConfirmation, this Boolean is declared below with default true, so an entry
 * reached without a value reads as true.
 */
private const val ExistsEnableStore = "existsEnableStore"

/**
 * Query part appended after '?' in every route, where each {name} placeholder is filled from the
 * query key of the same name. It expands to
 * noStoreErrorCode={noStoreErrorCode}&isPurchaseConfirmation={isPurchaseConfirmation}&registerDivision={registerDivision}&existsEnableStore={existsEnableStore}.
 */
private const val G03Args = "$NoStoreErrorCode={$NoStoreErrorCode}&" +
    "$IsPurchaseConfirmation={$IsPurchaseConfirmation}&" +
    "$RegisterDivision={$RegisterDivision}&" +
    "$ExistsEnableStore={$ExistsEnableStore}"

// 初期画面からの遷移
val G03ListNavigationForInit = NavigationId("g03_list_route_for_init?$G03Args")

/**
 * Registers the list under G03ListNavigationForInit, forwarding every callback unchanged, so this
 * variant differs from the others only by its route string.
 */
public fun NavGraphBuilder.g03ListScreenForInit(
    navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    navigateToG21PurchaseConfirmScreen: () -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
    // ボタムタブ表示状態
    bottomAppBarState: BottomAppBarState,
    // Ｗｅｂビュー画面表示
    navigateToG84WebViewScreen: (String) -> Unit,
) {
    // The positional arguments must stay in g03ListScreen's parameter order, because several share
    // the type () -> Unit and a swap would still compile.
    g03ListScreen(
        G03ListNavigationForInit,
        navigateToG04AddressMapScreen,
        navigateToG21PurchaseConfirmScreen,
        navigateToG07HomeScreen,
        navigateToBack,
        commonNavigator,
        bottomAppBarState,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
    )
}

// ホーム画面(NavigationBarのホーム)からの遷移
val G03ListNavigationForHome = NavigationId("g03_list_route_for_home?$G03Args")
/**
 * Same forwarding as g03ListScreenForInit, with the home route id.
 */
public fun NavGraphBuilder.g03ListScreenForHomeTab(
    navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    navigateToG21PurchaseConfirmScreen: () -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
    // ボタムタブ表示状態
    bottomAppBarState: BottomAppBarState,
    // Ｗｅｂビュー画面表示
    navigateToG84WebViewScreen: (String) -> Unit,
) {
    g03ListScreen(
        G03ListNavigationForHome,
        navigateToG04AddressMapScreen,
        navigateToG21PurchaseConfirmScreen,
        navigateToG07HomeScreen,
        navigateToBack,
        commonNavigator,
        bottomAppBarState,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
    )
}

// 検索画面からの遷移
val G03ListNavigationForSearch = NavigationId("g03_list_route_for_search?$G03Args")
/**
 * Same forwarding as g03ListScreenForInit, with the search route id.
 */
public fun NavGraphBuilder.g03ListScreenForSearchTab(
    navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    navigateToG21PurchaseConfirmScreen: () -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
    // ボタムタブ表示状態
    bottomAppBarState: BottomAppBarState,
    // Ｗｅｂビュー画面表示
    navigateToG84WebViewScreen: (String) -> Unit,
) {
    g03ListScreen(
        G03ListNavigationForSearch,
        navigateToG04AddressMapScreen,
        navigateToG21PurchaseConfirmScreen,
        navigateToG07HomeScreen,
        navigateToBack,
        commonNavigator,
        bottomAppBarState,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
    )
}

// カートからの遷移
val G03ListNavigationForCart = NavigationId("g03_list_route_for_cart?$G03Args")
/**
 * Same forwarding as g03ListScreenForInit, with the cart route id.
 */
public fun NavGraphBuilder.g03ListScreenForCart(
    navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    navigateToG21PurchaseConfirmScreen: () -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
    // ボタムタブ表示状態
    bottomAppBarState: BottomAppBarState,
    // Ｗｅｂビュー画面表示
    navigateToG84WebViewScreen: (String) -> Unit,
) {
    g03ListScreen(
        G03ListNavigationForCart,
        navigateToG04AddressMapScreen,
        navigateToG21PurchaseConfirmScreen,
        navigateToG07HomeScreen,
        navigateToBack,
        commonNavigator,
        bottomAppBarState,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
    )
}

// マイページ画面からの遷移
val G03ListNavigationForMyPage = NavigationId("g03_list_route_for_my_page?$G03Args&showBottomAppBar={showBottomAppBar}")
/**
 * Same forwarding, but this route's template also has a showBottomAppBar placeholder, which only
 * navigateToG03ListForMyPage fills (with true).
 */
public fun NavGraphBuilder.g03ListScreenForMyPage(
    navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    navigateToG21PurchaseConfirmScreen: () -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
    // ボタムタブ表示状態
    bottomAppBarState: BottomAppBarState,
    // Ｗｅｂビュー画面表示
    navigateToG84WebViewScreen: (String) -> Unit,
) {
    g03ListScreen(
        G03ListNavigationForMyPage,
        navigateToG04AddressMapScreen,
        navigateToG21PurchaseConfirmScreen,
        navigateToG07HomeScreen,
        navigateToBack,
        commonNavigator,
        bottomAppBarState,
        navigateToG84WebViewScreen = navigateToG84WebViewScreen,
    )
}

/**
 * Shared body of the five variants: each call adds one destination keyed by navigation.value, so
 * each route string must be distinct.
 */
private fun NavGraphBuilder.g03ListScreen(
    navigation: NavigationId,
    navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    navigateToG21PurchaseConfirmScreen: () -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
    // ボタムタブ表示状態
    bottomAppBarState: BottomAppBarState,
    // Ｗｅｂビュー画面表示
    navigateToG84WebViewScreen: (String) -> Unit,
) {
    // Navigation matches incoming URLs against the route template and fills any declared argument
    // the URL omits with its defaultValue.
    composable(
        route = navigation.value,
        arguments = listOf(
            navArgument(NoStoreErrorCode) {
                type = NavType.StringType
                // Nullable, so the getString below can yield null and G03DeliveryListRoute
                // receives a String?.
                nullable = true
            },
            navArgument(IsPurchaseConfirmation) {
                // Default false applies when the query lacks this key.
                type = NavType.BoolType; defaultValue = false
            },
            navArgument(RegisterDivision) {
                type = NavType.StringType
                // Nullable like noStoreErrorCode, and passed through to G03DeliveryListRoute as a
                // String?.
                nullable = true
            },
            navArgument("showBottomAppBar") {
                // Declared for every variant, although only the my-page template carries the
                // placeholder, so the other four routes take the default false.
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(ExistsEnableStore) {
                type = NavType.BoolType
                // Default true, so a missing value means the screen is told enabled stores exist.
                defaultValue = true
            },
        ),
    ) {
        // Values come from the entry's Bundle. The !! on each Boolean read throws only when the
        // Bundle itself is null, since Bundle.getBoolean returns false for a missing key.
        G03DeliveryListRoute(
            noStoreErrorCode = it.arguments?.getString(NoStoreErrorCode),
            isPurchaseConfirmation = it.arguments?.getBoolean(IsPurchaseConfirmation)!!,
            registerDivision = it.arguments?.getString(RegisterDivision),
            navigateToG04AddressMapScreen = navigateToG04AddressMapScreen,
            navigateToG21PurchaseConfirmScreen = navigateToG21PurchaseConfirmScreen,
            navigateToG07HomeScreen = navigateToG07HomeScreen,
            navigateToBack = navigateToBack,
            commonNavigator = commonNavigator,
            // ボタムタブ表示状態
            bottomAppBarState = bottomAppBarState,
            // Ｗｅｂビュー画面表示
            navigateToG84WebViewScreen = navigateToG84WebViewScreen,
            existsEnableStore = it.arguments?.getBoolean(ExistsEnableStore)!!,
        )
    }
}

/**
 * Checks by equality against the five template ids. A NavigationId built from a concrete URL (with
 * values filled in) does not match, because its string differs from the template.
 */
fun NavigationId.isG03Navigation() = listOf(
    G03ListNavigationForInit,
    G03ListNavigationForHome,
    G03ListNavigationForSearch,
    G03ListNavigationForCart,
    G03ListNavigationForMyPage,
).contains(this)

/**
 * Example: noStoreErrorCode "A1", isPurchaseConfirmation true, registerDivision "2" and
 * existsEnableStore false give
 * g03_list_route_for_cart?noStoreErrorCode=A1&isPurchaseConfirmation=true&registerDivision=2&existsEnableStore=false.
 * A null field is written as the text null by Kotlin's string template. The builder applies
 * NavOptions such as popUpTo.
 */
fun NavController.navigateToG03ListForCart(
    screenParam: G03ScreenParam,
    builder: NavOptionsBuilder.() -> Unit = {},
) = navigate("g03_list_route_for_cart?$NoStoreErrorCode=${screenParam.noStoreErrorCode}&$IsPurchaseConfirmation=${screenParam.isPurchaseConfirmation}&$RegisterDivision=${screenParam.registerDivision}&$ExistsEnableStore=${screenParam.existsEnableStore}", builder)

/**
 * Same URL shape as the cart helper with the home prefix; it must match G03ListNavigationForHome's
 * prefix or no destination matches.
 */
fun NavController.navigateToG03ListForHome(
    screenParam: G03ScreenParam,
    builder: NavOptionsBuilder.() -> Unit = {},
) = navigate("g03_list_route_for_home?$NoStoreErrorCode=${screenParam.noStoreErrorCode}&$IsPurchaseConfirmation=${screenParam.isPurchaseConfirmation}&$RegisterDivision=${screenParam.registerDivision}&$ExistsEnableStore=${screenParam.existsEnableStore}", builder)

/**
 * Same URL shape with the init prefix, matching G03ListNavigationForInit.
 */
fun NavController.navigateToG03ListForInit(
    screenParam: G03ScreenParam,
    builder: NavOptionsBuilder.() -> Unit = {},
) = navigate("g03_list_route_for_init?$NoStoreErrorCode=${screenParam.noStoreErrorCode}&$IsPurchaseConfirmation=${screenParam.isPurchaseConfirmation}&$RegisterDivision=${screenParam.registerDivision}&$ExistsEnableStore=${screenParam.existsEnableStore}", builder)

/**
 * The only helper that appends showBottomAppBar=true, which fills the extra placeholder in
 * G03ListNavigationForMyPage; the other routes leave that argument at its default false.
 */
fun NavController.navigateToG03ListForMyPage(
    screenParam: G03ScreenParam,
    builder: NavOptionsBuilder.() -> Unit = {},
) = navigate("g03_list_route_for_my_page?$NoStoreErrorCode=${screenParam.noStoreErrorCode}&$IsPurchaseConfirmation=${screenParam.isPurchaseConfirmation}&$RegisterDivision=${screenParam.registerDivision}&$ExistsEnableStore=${screenParam.existsEnableStore}&showBottomAppBar=true", builder)

/**
 * Same URL shape with the search prefix, matching G03ListNavigationForSearch.
 */
fun NavController.navigateToG03ListForSearch(
    screenParam: G03ScreenParam,
    builder: NavOptionsBuilder.() -> Unit = {},
) = navigate("g03_list_route_for_search?$NoStoreErrorCode=${screenParam.noStoreErrorCode}&$IsPurchaseConfirmation=${screenParam.isPurchaseConfirmation}&$RegisterDivision=${screenParam.registerDivision}&$ExistsEnableStore=${screenParam.existsEnableStore}", builder)
