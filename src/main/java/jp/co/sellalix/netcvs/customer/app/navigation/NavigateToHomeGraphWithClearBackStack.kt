/*
 * Zero-argument function that calls navigateToHomeGraphWithClearBackStack on the held
 * NavHostController each time it is invoked.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController

class NavigateToHomeGraphWithClearBackStack(private val navHostController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        navHostController.navigateToHomeGraphWithClearBackStack()
    }
}
