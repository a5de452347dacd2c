/*
 * Registers the three code-payment redirect destinations in a navigation graph and navigates to
 * one of them from a deeplink value. All three destinations share one argument list and receive
 * the same navigation callbacks, controller and common navigator. navigateToCodePaymentRedirect
 * maps the deeplink to a CodePaymentScreen entry, whose route fills in the query values that the
 * registered pattern declares.
 */
package jp.co.sellalix.netcvs.customer.feature.order.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.G37CodePaymentRedirectRoute
import jp.co.sellalix.netcvs.customer.feature.order.G38CodePaymentRedirectRoute
import jp.co.sellalix.netcvs.customer.feature.order.G39CodePaymentRedirectRoute

fun NavGraphBuilder.codePaymentRedirectScreen(
    codePaymentNavigation: CodePaymentNavigation,
    navController: NavController,
    commonNavigator: CommonNavigator,
) {
    // One argument list serves all three routes, so these keys must match the placeholders in
    // CodePaymentScreen.navigateId.
    val arguments = listOf(
        navArgument(ActionId) {
            type = NavType.StringType
        },
        navArgument(CodePaymentManagementNo) {
            type = NavType.StringType
            // Declared nullable, so the route still matches when this query value is absent.
            nullable = true
        },
        navArgument(CodePaymentValidCheckId) {
            type = NavType.StringType
            nullable = true
        },
    )
    composable(
        route = CodePaymentScreen.G37.navigateId.value,
        arguments = arguments,
    ) {
        G37CodePaymentRedirectRoute(
            codePaymentNavigation = codePaymentNavigation,
            navController = navController,
            commonNavigator = commonNavigator,
        )
    }
    composable(
        route = CodePaymentScreen.G38.navigateId.value,
        arguments = arguments,
    ) {
        G38CodePaymentRedirectRoute(
            codePaymentNavigation = codePaymentNavigation,
            navController = navController,
            commonNavigator = commonNavigator,
        )
    }
    composable(
        route = CodePaymentScreen.G39.navigateId.value,
        arguments = arguments,
    ) {
        G39CodePaymentRedirectRoute(
            codePaymentNavigation = codePaymentNavigation,
            navController = navController,
            commonNavigator = commonNavigator,
        )
    }
}

fun NavController.navigateToCodePaymentRedirect(
    deeplink: String,
    actionId: String,
    codePaymentManagementNo: String,
    codePaymentValidCheckId: String,
) {
    // Matches by deeplink, e.g. "incomm_failed" selects G38. An unknown value matches nothing, so
    // no navigation happens.
    val screen = CodePaymentScreen.values().find { it.deeplink == deeplink }
    screen?.let {
        navigate(it.route(actionId, codePaymentManagementNo, codePaymentValidCheckId))
    }
}
