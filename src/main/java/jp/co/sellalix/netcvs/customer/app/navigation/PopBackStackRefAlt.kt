package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController

/**
 * Behaves the same as PopBackStackRef: each invocation pops the held NavHostController's back
 * stack once.
 */
class PopBackStackRefAlt(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
