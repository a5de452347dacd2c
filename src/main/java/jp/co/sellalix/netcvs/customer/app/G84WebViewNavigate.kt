package jp.co.sellalix.netcvs.customer.app

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.navigation.navigateToG11GeneralFeature

/**
 * Navigation actions of the G84 web view, handed in by the navigation host.
 */
class G84WebViewNavigate(
    val navHostController: NavHostController,
    private val goToBackHomeScreenAction: () -> Unit,
    private val navigateToHomeScreenAction: () -> Unit,
    val commonNavigator: CommonNavigator,
) {
    // Leaves the web view, then shows the unexpected-error dialog over the screen below it.
    fun popBackAndShowG95UnexpectedErrorDialog() = navigateToHomeScreenAction()

    // Leaves the web view and opens the general feature screen of the category.
    fun navigateToG11(category: String) {
        goToBackHomeScreenAction()
        navHostController.navigateToG11GeneralFeature(category)
    }
}
