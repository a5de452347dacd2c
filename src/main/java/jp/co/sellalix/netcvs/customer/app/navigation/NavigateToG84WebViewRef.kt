/*
 * Function object that passes its single string positionally to navigateToG84WebView on the held
 * NavHostController.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController

class NavigateToG84WebViewRef(private val navController: NavHostController) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        navController.navigateToG84WebView(p1)
    }
}
