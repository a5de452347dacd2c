/*
 * Builds one G24CartFixScreenState per composition, using a Hilt view model by default and an
 * initializer taken from the common navigator.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG24CartFixScreenState(
    deliveryOrderId: String?,
    viewModel: G24CartFixViewModel = hiltViewModel(),
    navigateToG84WebView: (url: String) -> Unit,
    commonNavigator: CommonNavigator
): G24CartFixScreenState {
    val initializer = commonNavigator.initializer()

    // Remembered on its own so the screen state and its callers share one MutableState across
    // recompositions.
    val showDialog = remember {
        mutableStateOf<G24ScreenEvent.Dialog?>(null)
    }

    // remember has no keys, so a later deliveryOrderId or callback does not replace the first
    // instance.
    return remember {
        G24CartFixScreenState(
            deliveryOrderId = deliveryOrderId,
            viewModel = viewModel,
            navigateToG84WebView = navigateToG84WebView,
            showDialog = showDialog,
            initializer = initializer,
        )
    }
}
