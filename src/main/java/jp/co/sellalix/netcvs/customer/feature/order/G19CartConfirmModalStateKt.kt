/*
 * Builds the modal state for composition, taking both view models from the current
 * ViewModelStoreOwner and the error-handling initializer from the CommonNavigator.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarViewModel

@Composable
internal fun rememberG19CartConfirmModalState(
    closeModal: () -> Unit,
    commonNavigator: CommonNavigator,
): G19CartConfirmModalState {
    val confirmViewModel: G19CartConfirmViewModel = viewModel()
    val bottomAppBarViewModel: BottomAppBarViewModel = viewModel()
    val initializer = commonNavigator.initializer()
    // remember has no keys, so the state is created once per composition entry, and later
    // closeModal or initializer values passed on recomposition are not picked up.
    return remember {
        G19CartConfirmModalState(
            closeModal = closeModal,
            viewModel = confirmViewModel,
            bottomAppBarViewModel = bottomAppBarViewModel,
            initializer = initializer
        )
    }
}
