package jp.co.sellalix.netcvs.customer.app

import android.app.Activity
import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel

import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.error.initializer

@Composable
fun rememberG84WebViewScreenState(
    url: String,
    isKarteView: Boolean,
    isCustomTab: Boolean,
    activity: Activity,
    navigate: G84WebViewNavigate,
): G84WebViewScreenState {
    val webView = remember { mutableStateOf<WebView?>(null) }
    // Seeded from url on first composition only; a new url argument does not reset it.
    val startUrl = remember { mutableStateOf(url) }
    val inputUrl = remember { mutableStateOf(url) }

    val showTyping = remember { mutableStateOf(false) }
    val isPageLoading = remember { mutableStateOf(false) }
    val isInitialLoading = remember { mutableStateOf(false) }
    val hasPageError = remember { mutableStateOf(false) }
    val showTopLoading = remember { mutableStateOf(false) }

    // Scoped to the nearest ViewModelStoreOwner, so it outlives recomposition.
    val viewModel = viewModel<G84WebViewViewModel>()
    val screenStateInitializer: SevenNowScreenStateInitializer = initializer(navigate.commonNavigator)

    // No keys are passed, so the state object is built once; later changes to url, isKarteView,
    // isCustomTab, activity or navigate are not picked up by it.
    return remember {
        G84WebViewScreenState(
            webView = webView,
            startUrl = startUrl,
            inputUrl = inputUrl,
            g84WebViewNavigator = navigate,
            showTyping = showTyping,
            isPageLoading = isPageLoading,
            isInitialLoading = isInitialLoading,
            hasPageError = hasPageError,
            showTopLoading = showTopLoading,
            viewModel = viewModel,
            isKarteView = isKarteView,
            isCustomTab = isCustomTab,
            activity = activity,
            initializer = screenStateInitializer,
        )
    }
}
