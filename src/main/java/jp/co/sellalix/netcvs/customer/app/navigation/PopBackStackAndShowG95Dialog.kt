/*
 * Pops the back stack, then runs the supplied dialog callback; because the pop result is ignored,
 * the callback runs even when nothing was popped.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController

class PopBackStackAndShowG95Dialog(
    private val navHostController: NavHostController,
    private val showG95UnExpectedDialog: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        navHostController.popBackStack()
        showG95UnExpectedDialog.invoke()
    }
}
