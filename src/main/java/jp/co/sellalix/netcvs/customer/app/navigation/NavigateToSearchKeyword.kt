/*
 * Opens keyword search results for the home tab or the search tab, replacing whichever keyword
 * screen is already stacked. The pop target comes from a back stack snapshot, and both branches
 * apply the same popUpTo and single-top options.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G12GoodsListSearchKeywordNavigationForHomeTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G12GoodsListSearchKeywordNavigationForSearchTab
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG12SearchKeywordForHome
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG12SearchKeywordForSearch
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.KeywordInputNavigation

class NavigateToSearchKeyword(private val navHostController: NavHostController) :
    (String, SortType?, Boolean) -> Unit {
    override fun invoke(keyword: String, type: SortType?, isFromHome: Boolean) {
        // The snapshot is read once, before navigating, so the pop target reflects the stack as it
        // stood before this call.
        val backStack = navHostController.currentBackStack.value
        // Pop up to whichever keyword screen is already on the back stack
        val popUpToRoute = when {
            // Home-tab results win if both routes are present; for example, with [KeywordInput,
            // G12Home, G12Search], popping to G12Home inclusive removes both results screens.
            backStack.any { it.destination.route == G12GoodsListSearchKeywordNavigationForHomeTab } -> G12GoodsListSearchKeywordNavigationForHomeTab
            backStack.any { it.destination.route == G12GoodsListSearchKeywordNavigationForSearchTab } -> G12GoodsListSearchKeywordNavigationForSearchTab
            else -> KeywordInputNavigation.value
        }
        // isFromHome chooses only the destination, separately from the pop target, so search-tab
        // results can replace home-tab results.
        when (isFromHome) {
            true -> navHostController.navigateToG12SearchKeywordForHome(keyword,
                type) {
                popUpTo(popUpToRoute) {
                    inclusive = true
                }
                // Stops a second copy of the results route being added if that route is already on
                // top after the pop.
                launchSingleTop = true
            }

            false -> navHostController.navigateToG12SearchKeywordForSearch(keyword,
                type) {
                popUpTo(popUpToRoute) {
                    inclusive = true
                }
                launchSingleTop = true
            }
        }
    }
}
