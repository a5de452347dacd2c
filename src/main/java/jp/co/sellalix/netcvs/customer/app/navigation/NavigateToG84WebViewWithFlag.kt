/*
 * Wraps a NavHostController as a one-string function; the string goes to navigateToG84WebView as
 * the named webViewUrl argument.
 */
package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController

class NavigateToG84WebViewWithFlag(
    private val navHostController: NavHostController,
) : (String) -> Unit {

    override fun invoke(url: String) {
        navHostController.navigateToG84WebView(
            webViewUrl = url,
        )
    }
}
