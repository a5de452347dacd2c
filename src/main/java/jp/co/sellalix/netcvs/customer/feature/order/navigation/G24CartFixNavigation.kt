package jp.co.sellalix.netcvs.customer.feature.order.navigation

import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import unnamed.G24CartFixScreen

/**
 * The query key is shared by all five route patterns and the navigate calls, and must match in
 * each.
 */
private const val DeliveryOrderId = "delivery_order_id"

/**
 * The five patterns differ only in their prefix. This lets the same screen be registered once per
 * entry point without two destinations having the same route.
 */
val G24CartFixNavigationForHome = NavigationId(
    "g24_cart_fix_route_for_home?"
            + "${DeliveryOrderId}={${DeliveryOrderId}}"
)

val G24CartFixNavigationForMyPage = NavigationId(
    "g24_cart_fix_route_for_my_page?"
            + "${DeliveryOrderId}={${DeliveryOrderId}}"
)

val G24CartFixNavigationForCart = NavigationId(
    "g24_cart_fix_route_for_cart?"
            + "${DeliveryOrderId}={${DeliveryOrderId}}"
)

val G24CartFixNavigationForSearch = NavigationId(
    "g24_cart_fix_route_for_search?"
            + "${DeliveryOrderId}={${DeliveryOrderId}}"
)

val G24CartFixNavigationForFavorite = NavigationId(
    "g24_cart_fix_route_for_favorite?"
            + "${DeliveryOrderId}={${DeliveryOrderId}}"
)

/**
 * The prefix must match the pattern exactly. The id is inserted without encoding, so a value
 * containing & or # would split the query differently.
 */
fun NavController.navigateToG24CartFixScreenForHome(
    deliveryOrderId: String,
) {
    this.navigate(
        route =
        "g24_cart_fix_route_for_home?${DeliveryOrderId}=${deliveryOrderId}"
    )
}

fun NavController.navigateToG24CartFixScreenForMyPage(
    deliveryOrderId: String,
) {
    this.navigate(
        route =
        "g24_cart_fix_route_for_my_page?${DeliveryOrderId}=${deliveryOrderId}"
    )
}

fun NavController.navigateToG24CartFixScreenForCart(
    deliveryOrderId: String,
) {
    this.navigate(
        route =
        "g24_cart_fix_route_for_cart?${DeliveryOrderId}=${deliveryOrderId}"
    )
}

fun NavController.navigateToG24CartFixScreenForSearch(
    deliveryOrderId: String,
) {
    this.navigate(
        route =
        "g24_cart_fix_route_for_search?${DeliveryOrderId}=${deliveryOrderId}"
    )
}

fun NavController.navigateToG24CartFixScreenForFavorite(
    deliveryOrderId: String,
) {
    this.navigate(
        route =
        "g24_cart_fix_route_for_favorite?${DeliveryOrderId}=${deliveryOrderId}"
    )
}

/**
 * G24 カート確定画面
 *
 */
private fun NavGraphBuilder.g24CartFixScreen(
    modalBottomSheetState: ModalBottomSheetState,
    route: NavigationId,
    g24Navigation: G24Navigation,
) {
    // This is the shared body for the five public registrations below. Only the route differs
    // between them.
    composable(
        route = route.value,
        arguments = listOf(
            navArgument(DeliveryOrderId) {
                // The argument has no default and is not nullable, so it must be present in the
                // route. Every navigate function in this file supplies it.
                type = NavType.StringType
            },
        ),
    ) { navBackStackEntry ->
        val deliveryOrderId = navBackStackEntry.arguments?.getString(DeliveryOrderId)
        G24CartFixScreen(
            modalBottomSheetState = modalBottomSheetState,
            orderId = deliveryOrderId,
            g24Navigation = g24Navigation,
        )
    }
}

fun NavGraphBuilder.g24CartFixScreenForHome(
    modalBottomSheetState: ModalBottomSheetState,
    g24Navigation: G24Navigation,
) {
    g24CartFixScreen(
        route = G24CartFixNavigationForHome,
        modalBottomSheetState = modalBottomSheetState,
        g24Navigation = g24Navigation,
    )
}

fun NavGraphBuilder.g24CartFixScreenForMyPage(
    modalBottomSheetState: ModalBottomSheetState,
    g24Navigation: G24Navigation,
) {
    g24CartFixScreen(
        route = G24CartFixNavigationForMyPage,
        modalBottomSheetState = modalBottomSheetState,
        g24Navigation = g24Navigation,
    )
}

fun NavGraphBuilder.g24CartFixScreenForCart(
    modalBottomSheetState: ModalBottomSheetState,
    g24Navigation: G24Navigation,
) {
    g24CartFixScreen(
        route = G24CartFixNavigationForCart,
        modalBottomSheetState = modalBottomSheetState,
        g24Navigation = g24Navigation,
    )
}

fun NavGraphBuilder.g24CartFixScreenForSearch(
    modalBottomSheetState: ModalBottomSheetState,
    g24Navigation: G24Navigation,
) {
    g24CartFixScreen(
        route = G24CartFixNavigationForSearch,
        modalBottomSheetState = modalBottomSheetState,
        g24Navigation = g24Navigation,
    )
}

fun NavGraphBuilder.g24CartFixScreenForFavorite(
    modalBottomSheetState: ModalBottomSheetState,
    g24Navigation: G24Navigation,
) {
    g24CartFixScreen(
        route = G24CartFixNavigationForFavorite,
        modalBottomSheetState = modalBottomSheetState,
        g24Navigation = g24Navigation,
    )
}

/**
 * These getters expose the private patterns, so callers can refer to them without rebuilding the
 * text.
 */
fun getG24CartFixNavigationForHome() = G24CartFixNavigationForHome

fun getG24CartFixNavigationForMyPage() = G24CartFixNavigationForMyPage

fun getG24CartFixNavigationForCart() = G24CartFixNavigationForCart

fun getG24CartFixNavigationForSearch() = G24CartFixNavigationForSearch

fun getG24CartFixNavigationForFavorite() = G24CartFixNavigationForFavorite
