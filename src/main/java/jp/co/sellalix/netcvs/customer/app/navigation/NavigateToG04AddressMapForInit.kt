/*
 * Adapts a NavHostController into a function of G04ScreenParam; invoking it passes the parameter
 * unchanged to navigateToG04AddressMapForInit on that controller.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForInit

class NavigateToG04AddressMapForInit(private val navController: NavHostController) :
    (G04ScreenParam) -> Unit {
    override fun invoke(p1: G04ScreenParam) {
        navController.navigateToG04AddressMapForInit(p1)
    }
}
