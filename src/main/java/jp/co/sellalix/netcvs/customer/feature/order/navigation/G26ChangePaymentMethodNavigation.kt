/*
 * Registers one payment-change screen under five tab-specific routes and builds the URLs that open
 * it. Each route is a per-tab base path followed by the shared query template, and each tab graph
 * registers its own copy through a thin wrapper. On arrival, the composable reads the order id and
 * two optional string flags from the back-stack arguments and passes them to
 * G26ChangePaymentRoute. The navigate helpers do the reverse: they strip the template from a
 * route, then append the real values under the same argument names, leaving out any optional value
 * that is absent.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.order.G26ChangePaymentNavigate
import jp.co.sellalix.netcvs.customer.feature.order.G26ChangePaymentRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

/**
 * The braces are placeholders that Navigation fills from the query string. The names here must
 * match the constants below and the keys that navigateToG26ChangePaymentMethodScreen appends.
 */
private const val G26navigationArg: String = "delivery_order_id={delivery_order_id}&retry_popup_display_flag={retry_popup_display_flag}&payment_change_flag={payment_change_flag}"

private const val DeliveryOrderId: String = "delivery_order_id"

private const val RetryPopupDisplayFlag: String = "retry_popup_display_flag"

private const val PaymentChangeFlag: String = "payment_change_flag"

/**
 * The five ids differ only in the part before "?", so each tab's graph gets its own destination
 * for the same screen.
 */
val G26ChangePaymentMethodNavigationForHome: NavigationId = NavigationId("g26_change_payment_method_route_for_home?${G26navigationArg}")

val G26ChangePaymentMethodNavigationForFavorite: NavigationId = NavigationId("g26_change_payment_method_route_for_favorite?${G26navigationArg}")

val G26ChangePaymentMethodNavigationForSearch: NavigationId = NavigationId("g26_change_payment_method_route_for_search?${G26navigationArg}")

val G26ChangePaymentMethodNavigationForCart: NavigationId = NavigationId("g26_change_payment_method_route_for_cart?${G26navigationArg}")

val G26ChangePaymentMethodNavigationForMyPage: NavigationId = NavigationId("g26_change_payment_method_route_for_my_page?${G26navigationArg}")

private fun NavGraphBuilder.g26ChangePaymentScreen(
  bottomAppBarState: BottomAppBarState,
  route: NavigationId,
  navigate: G26ChangePaymentNavigate
) {
  // delivery_order_id is declared non-nullable, while both flags are nullable strings that arrive
  // as null when their parameter is left out of the URL. If the arguments bundle itself is null,
  // the order id falls back to an empty string.
  composable(route.value, arguments = listOf(navArgument(DeliveryOrderId) {
    this.type = NavType.StringType
  }, navArgument(RetryPopupDisplayFlag) {
    this.type = NavType.StringType
    this.nullable = true
  }, navArgument(PaymentChangeFlag) {
    this.type = NavType.StringType
    this.nullable = true
  })) { backStackEntry ->
    val deliveryOrderId = backStackEntry.arguments?.getString(DeliveryOrderId) ?: ""
    val isDisplayRetryPopup = backStackEntry.arguments?.getString(RetryPopupDisplayFlag)
    val paymentChangeFlag = backStackEntry.arguments?.getString(PaymentChangeFlag)
    G26ChangePaymentRoute(
      bottomAppBarState = bottomAppBarState,
      deliveryOrderId = deliveryOrderId,
      paymentChangeFlag = paymentChangeFlag,
      retryPopupDisplayFlag = isDisplayRetryPopup,
      navigate = navigate
    )
  }
}

/**
 * The five wrappers differ only in the route they pass, so each tab graph can register the screen
 * without reaching the private builder.
 */
internal fun NavGraphBuilder.g26ChangePaymentScreenForCart(
  bottomAppBarState: BottomAppBarState, g26navigation: G26ChangePaymentNavigate
) {
  g26ChangePaymentScreen(bottomAppBarState, G26ChangePaymentMethodNavigationForCart, g26navigation)
}

internal fun NavGraphBuilder.g26ChangePaymentScreenForFavorite(
  bottomAppBarState: BottomAppBarState, g26navigation: G26ChangePaymentNavigate
) {
  g26ChangePaymentScreen(
    bottomAppBarState, G26ChangePaymentMethodNavigationForFavorite, g26navigation
  )
}

internal fun NavGraphBuilder.g26ChangePaymentScreenForHome(
  bottomAppBarState: BottomAppBarState, g26navigation: G26ChangePaymentNavigate
) {
  g26ChangePaymentScreen(
    bottomAppBarState, G26ChangePaymentMethodNavigationForHome, g26navigation
  )
}

internal fun NavGraphBuilder.g26ChangePaymentScreenForMyPage(
  bottomAppBarState: BottomAppBarState, g26navigation: G26ChangePaymentNavigate
) {
  g26ChangePaymentScreen(
    bottomAppBarState, G26ChangePaymentMethodNavigationForMyPage, g26navigation
  )
}

internal fun NavGraphBuilder.g26ChangePaymentScreenForSearch(
  bottomAppBarState: BottomAppBarState, g26navigation: G26ChangePaymentNavigate
) {
  g26ChangePaymentScreen(
    bottomAppBarState, G26ChangePaymentMethodNavigationForSearch, g26navigation
  )
}

/**
 * Checks membership with equals against the five route ids, so any id built from one of these
 * templates matches.
 */
fun NavigationId.isG26Navigation(): Boolean = this in listOf(
  G26ChangePaymentMethodNavigationForHome,
  G26ChangePaymentMethodNavigationForFavorite,
  G26ChangePaymentMethodNavigationForSearch,
  G26ChangePaymentMethodNavigationForCart,
  G26ChangePaymentMethodNavigationForMyPage
)

private fun NavController.navigateToG26ChangePaymentMethodScreen(
  routeTab: NavigationId,
  deliveryOrderId: String,
  retryPopupDisplayFlag: Boolean? = null,
  paymentChangeFlag: String? = null,
  builder: NavOptionsBuilder.() -> Unit = {}
) {
  // Keeps only the base path before "?" and drops the placeholder template, so real values can be
  // appended in its place.
  val baseRoute = routeTab.value.split("?").first()
  val route = buildString {
    append(baseRoute + "?delivery_order_id=" + deliveryOrderId)
    // A null flag adds nothing, so the screen receives null; true becomes "1" and false becomes
    // "0". For example, Cart with id "123", true and no change flag produces
    // "g26_change_payment_method_route_for_cart?delivery_order_id=123&retry_popup_display_flag=1".
    retryPopupDisplayFlag?.apply {
      append((if (retryPopupDisplayFlag) "&retry_popup_display_flag=1" else "&retry_popup_display_flag=0"))
    }
    // A null or blank change flag is left out entirely, so the destination reads null rather than
    // an empty string.
    if (!paymentChangeFlag.isNullOrBlank()) {
      append("&payment_change_flag="+paymentChangeFlag)
    }
  }
  // The builder runs on the navigation options for this call; by default it is empty and leaves
  // them unchanged.
  navigate(route, builder)
}

/**
 * Each public entry point fixes the tab route and forwards every other argument unchanged, so
 * callers pick the variant that matches the tab they are in.
 */
fun NavController.navigateToG26ChangePaymentMethodScreenForCart(
  deliveryOrderId: String,
  retryPopupDisplayFlag: Boolean? = null,
  paymentChangeFlag: String? = null,
  builder: NavOptionsBuilder.() -> Unit = {}
) {
  navigateToG26ChangePaymentMethodScreen(
    G26ChangePaymentMethodNavigationForCart,
    deliveryOrderId,
    retryPopupDisplayFlag,
    paymentChangeFlag,
    builder
  )
}

fun NavController.navigateToG26ChangePaymentMethodScreenForFavorite(
  deliveryOrderId: String,
  retryPopupDisplayFlag: Boolean? = null,
  paymentChangeFlag: String? = null,
  builder: NavOptionsBuilder.() -> Unit = {}
) {
  navigateToG26ChangePaymentMethodScreen(
    G26ChangePaymentMethodNavigationForFavorite,
    deliveryOrderId,
    retryPopupDisplayFlag,
    paymentChangeFlag,
    builder
  )
}

fun NavController.navigateToG26ChangePaymentMethodScreenForHome(
  deliveryOrderId: String,
  retryPopupDisplayFlag: Boolean? = null,
  paymentChangeFlag: String? = null,
  builder: NavOptionsBuilder.() -> Unit = {}
) {
  navigateToG26ChangePaymentMethodScreen(
    G26ChangePaymentMethodNavigationForHome,
    deliveryOrderId,
    retryPopupDisplayFlag,
    paymentChangeFlag,
    builder
  )
}

fun NavController.navigateToG26ChangePaymentMethodScreenForMyPage(
  deliveryOrderId: String,
  retryPopupDisplayFlag: Boolean? = null,
  paymentChangeFlag: String? = null,
  builder: NavOptionsBuilder.() -> Unit = {}
) {
  navigateToG26ChangePaymentMethodScreen(
    G26ChangePaymentMethodNavigationForMyPage,
    deliveryOrderId,
    retryPopupDisplayFlag,
    paymentChangeFlag,
    builder
  )
}

fun NavController.navigateToG26ChangePaymentMethodScreenForSearch(
  deliveryOrderId: String,
  retryPopupDisplayFlag: Boolean? = null,
  paymentChangeFlag: String? = null,
  builder: NavOptionsBuilder.() -> Unit = {}
) {
  navigateToG26ChangePaymentMethodScreen(
    G26ChangePaymentMethodNavigationForSearch,
    deliveryOrderId,
    retryPopupDisplayFlag,
    paymentChangeFlag,
    builder
  )
}
