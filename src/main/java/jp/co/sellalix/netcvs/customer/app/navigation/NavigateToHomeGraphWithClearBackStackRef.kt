/*
 * Makes the same navigateToHomeGraphWithClearBackStack call, but holds the controller through the
 * broader NavController type, so any NavController works.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController

class NavigateToHomeGraphWithClearBackStackRef(private val navController: NavController) :
    () -> Unit {
    override fun invoke() {
        navController.navigateToHomeGraphWithClearBackStack()
    }
}
