package jp.co.sellalix.netcvs.customer.app.navigation

import androidx.navigation.NavHostController

class NavigateToG84WebViewWithFlag(
    private val navHostController: NavHostController,
) : (String) -> Unit {

    override fun invoke(url: String) {
        // Always opens the web view with isForAbout set to true.
        navHostController.navigateToG84WebView(
            initialUrl = url,
            isForAbout = true,
        )
    }
}
