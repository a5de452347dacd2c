/*
 * Builds the G84 web view screen's state holder. Each piece of UI state is created with remember
 * so it survives recomposition. All of it is then handed, with the Hilt view model, the navigator,
 * the request flags and the activity, to one G84WebViewScreenState.
 */
package jp.co.sellalix.netcvs.customer.app

import android.app.Activity
import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.error.initializer

@Composable
fun rememberG84WebViewScreenState(
    url: String,
    addRequestHeader: Boolean,
    isWorkInProgressStoreRest: Boolean,
    context: Activity,
    navigate: G84WebViewNavigate,
): G84WebViewScreenState {
    val showDialog = remember { mutableStateOf<G84Event.Dialog?>(null) }
    // Starts at the given url; because it is remembered, a later url argument does not reset it.
    val currentPageUrl = remember { mutableStateOf(url) }
    val beforePageUrl = remember { mutableStateOf("") }

    // The click flags and the button-enabled flags all start false, so both buttons begin
    // disabled.
    val onClickBack = remember { mutableStateOf(false) }
    val onClickNext = remember { mutableStateOf(false) }
    val onClickRefresh = remember { mutableStateOf(false) }
    val isBackButtonEnable = remember { mutableStateOf(false) }
    val isNextButtonEnable = remember { mutableStateOf(false) }

    // Resolved from the current ViewModelStoreOwner, so every recomposition gets the same
    // instance.
    val viewModel = hiltViewModel<G84WebViewViewModel>()
    // Rebuilt on every composition, but only the first value reaches the remembered state below.
    val screenStateInitializer: SevenNowScreenStateInitializer = initializer(navigate.commonNavigator)

    // No keys are passed, so the state object is built once; later changes to url, the flags,
    // context or navigate are not picked up by it.
    return remember {
        G84WebViewScreenState(
            showDialog = showDialog,
            currentPageUrl = currentPageUrl,
            beforePageUrl = beforePageUrl,
            navigate = navigate,
            onClickBack = onClickBack,
            onClickNext = onClickNext,
            onClickRefresh = onClickRefresh,
            isBackButtonEnable = isBackButtonEnable,
            isNextButtonEnable = isNextButtonEnable,
            viewModel = viewModel,
            addRequestHeader = addRequestHeader,
            isWorkInProgressStoreRest = isWorkInProgressStoreRest,
            activity = context,
            initializer = screenStateInitializer,
        )
    }
}
