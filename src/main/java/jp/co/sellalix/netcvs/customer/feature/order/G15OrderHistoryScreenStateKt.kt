/*
 * Builds the screen state once per composition, wiring in the Hilt view model, a remembered dialog
 * slot and the common error initializer.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG15OrderHistoryScreenState(commonNavigator: CommonNavigator): G15OrderHistoryScreenState {
    val viewModel: G15OrderHistoryViewModel = hiltViewModel()
    val showDialog = remember { mutableStateOf<G15ScreenEvent.Dialog?>(null) }
    val screenInitializer = initializer(commonNavigator)
    // There are no keys, so the object and its init block are created only once, and later values
    // of commonNavigator or screenInitializer are ignored.
    return remember {
        G15OrderHistoryScreenState(
            showDialog = showDialog,
            viewModel = viewModel,
            initializer = screenInitializer,
        )
    }
}
