/*
 * Defines the G06 address input destination and a NavController helper that navigates to it. The
 * registration passes each callback and the shared BottomAppBarState unchanged to
 * G06AddressInputRoute, so the route decides when to go home, open the G03 list, confirm a
 * purchase, go back or pop back to G04 with an address failure.
 */
package jp.co.sellalix.netcvs.customer.feature.init.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.init.G06AddressInputRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

val G06AddressInputNavigation: NavigationId = NavigationId("g06_address_map_route")

/**
 * No NavOptions are given, so each call pushes a new back stack entry with default options.
 */
fun NavController.navigateToG06AddressInput() = this.navigate(G06AddressInputNavigation.value)

fun NavGraphBuilder.g06AddressInputScreen(
    bottomAppBarState: BottomAppBarState,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG03ListScreen: (G03ScreenParam) -> Unit,
    navigateToG21PurchaseConfirmScreen: () -> Unit,
    navigateToBack: () -> Unit,
    popBackToG04WithAddressFailure: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    // No arguments or transitions are declared, so the NavHost's default transitions apply to this
    // screen.
    composable(
        route = G06AddressInputNavigation.value,
    ) {
        G06AddressInputRoute(
            bottomAppBarState = bottomAppBarState,
            navigateToG07HomeScreen = navigateToG07HomeScreen,
            navigateToG03ListScreen = navigateToG03ListScreen,
            navigateToG21PurchaseConfirmScreen = navigateToG21PurchaseConfirmScreen,
            navigateToBack = navigateToBack,
            popBackToG04WithAddressFailure = popBackToG04WithAddressFailure,
            commonNavigator = commonNavigator,
        )
    }
}
