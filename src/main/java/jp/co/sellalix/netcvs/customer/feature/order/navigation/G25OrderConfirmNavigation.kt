/*
 * Registers the order confirmation screen once per bottom tab and provides the calls that open it.
 * Each tab gets its own route pattern with the same three query arguments. The five per-tab
 * builders all delegate to one private registration, which parses those arguments and renders
 * G25OrderConfirmRoute. The navigateTo functions fill the same query keys with concrete values, so
 * their route prefixes must stay in step with the matching NavigationId patterns. isG25Navigation
 * tells whether a NavigationId is any of the five destinations.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.previewCommonNavigator
import jp.co.sellalix.netcvs.customer.feature.error.previewG89Navigator
import jp.co.sellalix.netcvs.customer.feature.order.G25OrderConfirmRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

/**
 * These keys are used by the route patterns, the argument declarations, the argument reads and the
 * navigate functions, so renaming one keeps all four consistent.
 */
private const val DeliveryOrderId = "delivery_order_id"
private const val PaymentFlag = "payment_flag"

private const val ShouldShowBackButton = "should_show_back_button"

/**
 * The braced query values are placeholders that Navigation matches against concrete routes such as
 * "g25_order_confirm_route_for_home?delivery_order_id=A1&payment_flag=null&should_show_back_button=false".
 */
internal val G25OrderConfirmNavigationForHomeTab = NavigationId(
    "g25_order_confirm_route_for_home?$DeliveryOrderId={$DeliveryOrderId}&$PaymentFlag={$PaymentFlag}&$ShouldShowBackButton={$ShouldShowBackButton}"
)

internal val G25OrderConfirmNavigationForFavoriteTab = NavigationId(
    "g25_order_confirm_route_for_favorite?$DeliveryOrderId={$DeliveryOrderId}&$PaymentFlag={$PaymentFlag}&$ShouldShowBackButton={$ShouldShowBackButton}"
)

internal val G25OrderConfirmNavigationForSearchTab = NavigationId(
    "g25_order_confirm_route_for_search?$DeliveryOrderId={$DeliveryOrderId}&$PaymentFlag={$PaymentFlag}&$ShouldShowBackButton={$ShouldShowBackButton}"
)

internal val G25OrderConfirmNavigationForCartTab = NavigationId(
    "g25_order_confirm_route_for_cart?$DeliveryOrderId={$DeliveryOrderId}&$PaymentFlag={$PaymentFlag}&$ShouldShowBackButton={$ShouldShowBackButton}"
)

internal val G25OrderConfirmNavigationForMyPageTab = NavigationId(
    "g25_order_confirm_route_for_my_page?$DeliveryOrderId={$DeliveryOrderId}&$PaymentFlag={$PaymentFlag}&$ShouldShowBackButton={$ShouldShowBackButton}"
)

/**
 * The per-tab builders differ only in the NavigationId they register; the bottom bar state and
 * navigation callbacks pass through unchanged.
 */
internal fun NavGraphBuilder.g25OrderConfirmScreenForHomeTab(
    bottomAppBarState: BottomAppBarState,
    navigate: G25Navigation
) = g25OrderConfirmScreen(
    bottomAppBarState,
    navigationId = G25OrderConfirmNavigationForHomeTab,
    navigate = navigate
)

internal fun NavGraphBuilder.g25OrderConfirmScreenForFavoriteTab(
    bottomAppBarState: BottomAppBarState,
    navigate: G25Navigation
) = g25OrderConfirmScreen(
    bottomAppBarState,
    navigationId = G25OrderConfirmNavigationForFavoriteTab,
    navigate = navigate
)

internal fun NavGraphBuilder.g25OrderConfirmScreenForSearchTab(
    bottomAppBarState: BottomAppBarState,
    navigate: G25Navigation
) = g25OrderConfirmScreen(
    bottomAppBarState,
    navigationId = G25OrderConfirmNavigationForSearchTab,
    navigate = navigate
)

internal fun NavGraphBuilder.g25OrderConfirmScreenForCartTab(
    bottomAppBarState: BottomAppBarState,
    navigate: G25Navigation
) = g25OrderConfirmScreen(
    bottomAppBarState,
    navigationId = G25OrderConfirmNavigationForCartTab,
    navigate = navigate
)

internal fun NavGraphBuilder.g25OrderConfirmScreenForMyPageTab(
    bottomAppBarState: BottomAppBarState,
    navigate: G25Navigation
) = g25OrderConfirmScreen(
    bottomAppBarState,
    navigationId = G25OrderConfirmNavigationForMyPageTab,
    navigate = navigate
)

private fun NavGraphBuilder.g25OrderConfirmScreen(
    bottomAppBarState: BottomAppBarState,
    navigationId: NavigationId,
    navigate: G25Navigation
) {
    // Registers the destination under the tab's pattern. The content also reads pop_back_from_g23
    // from this entry's savedStateHandle rather than from the route arguments, and uses false when
    // no value has been stored there.
    composable(
        navigationId.value,
        arguments = listOf(
            navArgument(DeliveryOrderId) {
                // This is non-nullable and has no default, and the content reads it with !!, so
                // every route reaching this destination must carry a delivery order id.
                type = NavType.StringType
            },
            navArgument(PaymentFlag) {
                type = NavType.StringType
                // Nullable, so the screen receives a null payment flag rather than requiring one.
                nullable = true
            },
            navArgument(ShouldShowBackButton) {
                // Parsed from the "true" or "false" text the navigate functions write; the content
                // falls back to false only if the arguments bundle is null.
                type = NavType.BoolType
            }
        ),
    ) { navBackStackEntry ->
        G25OrderConfirmRoute(
            bottomAppBarState = bottomAppBarState,
            deliveryOrderId = navBackStackEntry.arguments?.getString(DeliveryOrderId)!!,
            paymentFlag = navBackStackEntry.arguments?.getString(PaymentFlag),
            popBackFromG23 =
            navBackStackEntry.savedStateHandle.get<Boolean>("pop_back_from_g23") ?: false,
            navigate = navigate,
            shouldShowBackButton = navBackStackEntry.arguments?.getBoolean(ShouldShowBackButton) ?: false
        )
    }
}

internal fun NavController.navigateToG25OrderConfirmScreenForHome(
    deliveryOrderId: String,
    paymentFlag: String? = null,
    shouldShowBackButton: Boolean = false
) {
    // Values are interpolated as is. For example, navigateToG25OrderConfirmScreenForHome("A1")
    // yields
    // "g25_order_confirm_route_for_home?delivery_order_id=A1&payment_flag=null&should_show_back_button=false",
    // because a null paymentFlag becomes the text "null".
    val route =
        "g25_order_confirm_route_for_home?$DeliveryOrderId=$deliveryOrderId&$PaymentFlag=$paymentFlag&$ShouldShowBackButton=$shouldShowBackButton"
    navigate(route)
}

internal fun NavController.navigateToG25OrderConfirmScreenForFavorite(
    deliveryOrderId: String,
    paymentFlag: String? = null,
    shouldShowBackButton: Boolean = false
) {
    // The prefix must match G25OrderConfirmNavigationForFavoriteTab, or navigate finds no
    // destination and throws.
    val route =
        "g25_order_confirm_route_for_favorite?$DeliveryOrderId=$deliveryOrderId&$PaymentFlag=$paymentFlag&$ShouldShowBackButton=$shouldShowBackButton"
    navigate(route)
}

internal fun NavController.navigateToG25OrderConfirmScreenForSearch(
    deliveryOrderId: String,
    paymentFlag: String? = null,
    shouldShowBackButton: Boolean = false
) {
    // Same shape as the other tabs; the prefix must match G25OrderConfirmNavigationForSearchTab.
    val route =
        "g25_order_confirm_route_for_search?$DeliveryOrderId=$deliveryOrderId&$PaymentFlag=$paymentFlag&$ShouldShowBackButton=$shouldShowBackButton"
    navigate(route)
}

internal fun NavController.navigateToG25OrderConfirmScreenForCart(
    deliveryOrderId: String,
    paymentFlag: String? = null,
    shouldShowBackButton: Boolean = false
) {
    // Same shape as the other tabs; the prefix must match G25OrderConfirmNavigationForCartTab.
    val route =
        "g25_order_confirm_route_for_cart?$DeliveryOrderId=$deliveryOrderId&$PaymentFlag=$paymentFlag&$ShouldShowBackButton=$shouldShowBackButton"
    navigate(route)
}

internal fun NavController.navigateToG25OrderConfirmScreenForMyPage(
    deliveryOrderId: String,
    paymentFlag: String? = null,
    shouldShowBackButton: Boolean = false
) {
    // Note the "my_page" prefix, which must match G25OrderConfirmNavigationForMyPageTab exactly.
    val route =
        "g25_order_confirm_route_for_my_page?$DeliveryOrderId=$deliveryOrderId&$PaymentFlag=$paymentFlag&$ShouldShowBackButton=$shouldShowBackButton"
    navigate(route)
}

/**
 * Builds the five-element list on each call and tests membership with contains, so the result
 * depends on NavigationId's equals.
 */
internal fun NavigationId.isG25Navigation() = listOf(
    G25OrderConfirmNavigationForHomeTab,
    G25OrderConfirmNavigationForFavoriteTab,
    G25OrderConfirmNavigationForSearchTab,
    G25OrderConfirmNavigationForCartTab,
    G25OrderConfirmNavigationForMyPageTab
).contains(this)

/**
 * A no-op G25Navigation for previews: every lambda ignores its arguments, and the two navigators
 * reuse the error feature's preview instances.
 */
internal val previewG25Navigation = G25Navigation(
    navigateToG04AddressMapScreen = {},
    navigateToG07Home = { },
    navigateToG15OrderHistoryScreen = {},
    navigateToG18GoodsDetail = {},
    navigateToG23NanacoPointSettingNavigation = { _, _, _ -> },
    navigateToG30OrderFixedNavigation = {},
    navigateToG26ChangePaymentMethodScreen = { _ -> },
    navigateToG71GeneralMessageScreen = { _ -> },
    navigateToG84WebViewScreen = { _, _ -> },
    g89Navigator = previewG89Navigator,
    navigateToCodePaymentRedirect = { _, _, _, _ -> },
    commonNavigator = previewCommonNavigator,
    navigateToClose = {},
    navigateToBack = {}
)
