/*
 * Defines the keyword input destination: a route pattern with a nullable sort type and a home-tab
 * flag as query arguments, a helper that navigates there, and the graph entry that reads both
 * arguments back and gives the screen a callback with the flag already bound.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.navigation

import androidx.compose.runtime.remember
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.toolbar.KeywordInputRoute

private const val SortTypeArg = "sort_type"

private const val FromHomeTab = "from_home"

val KeywordInputNavigation = NavigationId("keyword_input_route?${SortTypeArg}={${SortTypeArg}}&${FromHomeTab}={${FromHomeTab}}")

fun NavController.navigateToKeywordInput(sortType: SortType?, fromHomeTab: Boolean) =
    navigate("keyword_input_route?${SortTypeArg}=${sortType?.apiParameter}&${FromHomeTab}=$fromHomeTab")

fun NavGraphBuilder.keywordInputScreen(navigateToG12Screen: (String, SortType?, Boolean) -> Unit, navigateToCancel: () -> Unit) = composable(
    KeywordInputNavigation.value,
    arguments = listOf(
        navArgument(SortTypeArg) {
            type = NavType.StringType
            nullable = true
        },
        navArgument(FromHomeTab) {
            type = NavType.BoolType
        },
    ),
) { navBackStackEntry ->
    val sortType = SortType.of(navBackStackEntry.arguments?.getString(SortTypeArg))
    // Bundle.getBoolean yields false when the key is absent, while !! assumes the arguments bundle
    // exists.
    val fromHomeTab = navBackStackEntry.arguments!!.getBoolean(FromHomeTab)
    // Keyed on the callback and flag, so the bound lambda is rebuilt only when either changes, not
    // on every recomposition.
    val onNavigate = remember(navigateToG12Screen, fromHomeTab) { { keyword: String, type: SortType? -> navigateToG12Screen(keyword, type, fromHomeTab) } }
    KeywordInputRoute(sortType, onNavigate, navigateToCancel)
}
