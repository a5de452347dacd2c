/*
 * Adapts a NavHostController into a function of G33ScreenParam that hands the parameter straight
 * to navigateToG33AboutPurchaseCigaretteForHome, the ForHome variant imported from the cigarette
 * feature's navigation package.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.feature.cigarette.navigation.navigateToG33AboutPurchaseCigaretteForHome

class NavigateToG33AboutPurchaseCigaretteForHome(private val navController: NavHostController) :
    (G33ScreenParam) -> Unit {
    override fun invoke(p1: G33ScreenParam) {
        navController.navigateToG33AboutPurchaseCigaretteForHome(p1)
    }
}
