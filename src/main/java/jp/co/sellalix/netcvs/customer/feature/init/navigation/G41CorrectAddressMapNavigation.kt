/*
 * Defines the G41 correct address map destination, with a helper that navigates to it without
 * arguments. The registration forwards the shared bottom bar state, the back callback and the
 * common navigator unchanged to G41CorrectAddressMapRoute.
 */
package jp.co.sellalix.netcvs.customer.feature.init.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.init.G41CorrectAddressMapRoute
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

val G41CorrectAddressMapNavigation: NavigationId = NavigationId("g41_correct_address_map_route")

/**
 * The route has no parameters, and no NavOptions are passed, so each call pushes a new back stack
 * entry.
 */
fun NavController.navigateToG41CorrectAddressMap() = this.navigate(G41CorrectAddressMapNavigation.value)

fun NavGraphBuilder.g41CorrectAddressMapScreen(
    bottomAppBarState: BottomAppBarState,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    composable(
        route = G41CorrectAddressMapNavigation.value,
    ) {
        G41CorrectAddressMapRoute(
            bottomAppBarState = bottomAppBarState,
            navigateToBack = navigateToBack,
            commonNavigator = commonNavigator,
        )
    }
}
