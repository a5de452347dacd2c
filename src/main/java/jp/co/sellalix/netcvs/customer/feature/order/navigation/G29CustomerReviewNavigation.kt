/*
 * Registers the G29 customer review destination in a navigation graph and offers a NavController
 * call that opens it with a delivery order id in the route query. The route pattern and the
 * navigate call must use the same key, because the destination reads the id back by that key.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.G29CustomerReviewRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

/**
 * Putting the id in a query parameter lets this destination match a route that leaves it out.
 */
val G29CustomerReviewNavigation = NavigationId("g29_customer_review?delivery_order_id={delivery_order_id}")

/**
 * Key shared by the route pattern, the argument declaration and the navigate call.
 */
private const val DeliveryOrderId = "delivery_order_id"


/**
 * 商品評価画面 ナビゲーション設定
 */
internal fun NavGraphBuilder.g29CustomerReviewScreen(
    bottomAppBarState: BottomAppBarState,
    navigateToClose: () -> Unit,
    navigateToG71: (G71GeneralMessagePattern) -> Unit,
    commonNavigator: CommonNavigator
) {
    composable(
        G29CustomerReviewNavigation.value,
        arguments = listOf(
            navArgument(DeliveryOrderId) {
                type = NavType.StringType
                // A missing id arrives as null, and the screen then gets an empty string from the
                // fallback below.
                nullable = true
            },
        ),
    ) { navBackStackEntry ->
        G29CustomerReviewRoute(
            bottomAppBarState = bottomAppBarState,
            navigateToClose = navigateToClose,
            navigateToG71 = navigateToG71,
            deliveryOrderId = navBackStackEntry.arguments?.getString(
                DeliveryOrderId
            ) ?: "",
            commonNavigator = commonNavigator
        )
    }
}

internal fun NavController.navigateToG29CustomerReviewScreen(
    deliveryOrderId: String,
    navOptionsBuilder: NavOptionsBuilder.() -> Unit = {}
) {
    // The id is appended as given, so "123" produces "g29_customer_review?delivery_order_id=123".
    navigate("g29_customer_review?$DeliveryOrderId=$deliveryOrderId", navOptionsBuilder)
}
