/*
 * Builds the screen state inside composition and keeps one instance across recompositions. The
 * dialog state is remembered separately and passed in, so the composable and the state object
 * share the same MutableState.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG30OrderFixedScreenState(
    model: G30OrderFixedViewModel = hiltViewModel(),
    commonNavigator: CommonNavigator,
): G30OrderFixedScreenState {
    val showDialog: MutableState<G30ScreenEvent.Dialog?> = remember { mutableStateOf(null) }
    // This is rebuilt on every recomposition, but only the value from the first composition
    // reaches the remembered state.
    val screenInitializer: SevenNowScreenStateInitializer = initializer(commonNavigator = commonNavigator)
    // remember has no keys, so a different model or navigator passed later is ignored.
    return remember {
        G30OrderFixedScreenState(
            showDialog = showDialog,
            viewModel = model,
            initializer = screenInitializer,
        )
    }
}
