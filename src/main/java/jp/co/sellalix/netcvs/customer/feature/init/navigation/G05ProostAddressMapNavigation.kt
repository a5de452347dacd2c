/*
 * Defines the route for the G05 address map screen, which takes an optional delivery sequence
 * number as a query parameter. navigateToG05ProostAddressMap builds the concrete route string, and
 * g05ProostAddressMapScreen registers the matching pattern, reads the argument back as an Int and
 * passes it with the navigation callbacks to G05ProostAddressMapRoute. Both sides must use the
 * same key in ProostDeliverySeqNo, or the value will not reach the screen.
 */
package jp.co.sellalix.netcvs.customer.feature.init.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.init.G05ProostAddressMapRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

/**
 * The argument key is shared by the route pattern, the built route and the argument lookup.
 */
private const val ProostDeliverySeqNo: String = "proost_delivery_seq_no"

val G05ProostAddressMapNavigation: NavigationId =
    NavigationId("g05_proost_address_map_route?proost_delivery_seq_no={proost_delivery_seq_no}")

fun NavController.navigateToG05ProostAddressMap(
    proostDeliverySeqNo: Int?,
    builder: NavOptionsBuilder.() -> Unit = {},
) {
    // The query parameter is only appended when a delivery number is given
    val route = StringBuilder().apply {
        append("g05_proost_address_map_route")
        // For example, 12 gives "g05_proost_address_map_route?proost_delivery_seq_no=12", and null
        // gives the bare route name, which still matches because the argument is nullable.
        proostDeliverySeqNo?.let { append("?$ProostDeliverySeqNo=$it") }
    }.toString()
    this.navigate(route, builder)
}

fun NavGraphBuilder.g05ProostAddressMapScreen(
    bottomAppBarState: BottomAppBarState,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG33Screen: (G33ScreenParam) -> Unit,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    composable(
        route = G05ProostAddressMapNavigation.value,
        arguments = listOf(navArgument(ProostDeliverySeqNo) {
            // The argument is declared as a string because Navigation's Int type cannot be
            // nullable, and an absent number must arrive as null.
            type = NavType.StringType
            nullable = true
        }),
    ) { navBackStackEntry ->
        val proostDeliverySeqNo = navBackStackEntry.arguments?.getString(ProostDeliverySeqNo)?.toInt()
        G05ProostAddressMapRoute(
            proostDeliverySeqNo = proostDeliverySeqNo,
            bottomAppBarState = bottomAppBarState,
            navigateToG04 = navigateToG04,
            navigateToG07HomeScreen = navigateToG07HomeScreen,
            navigateToG33Screen = navigateToG33Screen,
            commonNavigator = commonNavigator,
            navigateToBack = navigateToBack,
        )
    }
}
