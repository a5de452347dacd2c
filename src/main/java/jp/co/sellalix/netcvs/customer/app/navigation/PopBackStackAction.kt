/*
 * Zero-argument function that pops the held NavHostController's back stack once, discarding
 * popBackStack's Boolean result.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController

class PopBackStackAction(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
