/*
 * Shows a general-message screen whose variant comes from a pattern id passed in the route's query
 * string. The graph extension registers the destination, reads the id and resolves it to a
 * pattern. The controller extension builds the matching route, so both must keep the same prefix
 * and argument name.
 */
package jp.co.sellalix.netcvs.customer.feature.error.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.error.G71GeneralMessageRoute

const val PatternIdArg = "pattern_id"

val G71GeneralMessageNavigation = NavigationId("g71_general_message_route?pattern_id={pattern_id}")

fun NavGraphBuilder.g71GeneralMessageScreen(
    navigateToG07HomeScreen: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    composable(
        route = G71GeneralMessageNavigation.value,
        arguments = listOf(navArgument(PatternIdArg) { type = NavType.StringType }),
    ) {
        // The id can be null if the entry has no arguments bundle; it is handed unchanged to of,
        // which decides the result.
        val patternId = it.arguments?.getString(PatternIdArg)
        G71GeneralMessageRoute(
            pattern = G71GeneralMessagePattern.of(patternId),
            navigateToG07HomeScreen = navigateToG07HomeScreen,
            commonNavigator = commonNavigator,
        )
    }
}

fun NavController.navigateToG71GeneralMessageScreen(
    pattern: G71GeneralMessagePattern,
) {
    // A pattern whose id is "a" yields "g71_general_message_route?pattern_id=a", which fits the
    // template on the navigation id.
    val id = "g71_general_message_route?$PatternIdArg=${pattern.id}"
    navigate(id)
}
