/*
 * Wraps a NavHostController as a no-argument function that returns it to the cart graph's start
 * destination.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToStartDestination

class NavigateToCartStartDestination(
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navHostController.navigateToStartDestination(CartGraph)
    }
}
