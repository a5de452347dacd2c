/*
 * Zero-argument function object that calls navigateToG30FromCodePaymentRedirect on the held
 * NavController each time it is invoked.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavController

class NavigateToG30FromCodePaymentRedirect(
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        navController.navigateToG30FromCodePaymentRedirect()
    }
}
