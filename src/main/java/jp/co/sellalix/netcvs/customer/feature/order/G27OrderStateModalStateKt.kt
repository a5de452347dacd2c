/*
 * Creates a G27OrderStateModalState for a composable screen and keeps it across recompositions.
 * The dialog state and the state object are each built once with remember. Later recompositions
 * therefore reuse the first instance even if the callbacks or view model passed in change. The
 * initializer is rebuilt from commonNavigator on every call, but only the first one reaches the
 * state.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG27OrderStateModalState(
    navigateToG21Screen: (String, Boolean) -> Unit,
    navigateToG25Screen: (String, String?) -> Unit,
    navigateToG26Screen: (String, String?) -> Unit,
    navigateToG29Screen: (String) -> Unit,
    showModal: () -> Unit,
    closeModal: () -> Unit,
    viewModel: G27OrderStateViewModel = viewModel(),
    commonNavigator: CommonNavigator,
): G27OrderStateModalState {
    // Kept outside the state object so the UI and the state share one MutableState.
    val showDialog = remember { mutableStateOf<G27UiEvent.Dialog?>(null) }
    val screenStateInitializer: SevenNowScreenStateInitializer = initializer(commonNavigator)
    return remember {
        G27OrderStateModalState(
            showDialog = showDialog,
            navigateToG21Screen = navigateToG21Screen,
            navigateToG25Screen = navigateToG25Screen,
            navigateToG26Screen = navigateToG26Screen,
            navigateToG29Screen = navigateToG29Screen,
            showModal = showModal,
            closeModal = closeModal,
            viewModel = viewModel,
            initializer = screenStateInitializer,
        )
    }
}
