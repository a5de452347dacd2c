/*
 * Function object that forwards its single string argument to navigateToG24FromG21 on the held
 * NavController.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController

class NavigateToG24FromG21(private val navController: NavController) : (String) -> Unit {
    override fun invoke(p1: String) {
        navController.navigateToG24FromG21(p1)
    }
}
