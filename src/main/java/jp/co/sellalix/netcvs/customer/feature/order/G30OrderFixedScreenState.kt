/*
 * Holds the state for the order-fixed screen. It exposes the view model's UI state to Compose and
 * sends view-model events either to the inherited API error handling or into the shared dialog
 * state. It also requests the order confirmation as soon as it is built.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch

class G30OrderFixedScreenState(
    val showDialog: MutableState<G30ScreenEvent.Dialog?>,
    private val viewModel: G30OrderFixedViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    val g30OrderFixedUiState: G30OrderFixedUiState
        /**
         * This getter can only be read inside composition. By default it collects only while the
         * lifecycle is at least STARTED, so below that the value keeps its last reading.
         */
        @Composable get() = viewModel.g30OrderFixedUiState.collectAsStateWithLifecycle().value

    init {
        // Collect UI events while the lifecycle is at least STARTED.
        coroutineScope.launch {
            // The block is cancelled when the lifecycle drops below STARTED and launched again
            // when it returns, so events are collected only while the screen is visible.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect {
                    when (it) {
                        is G30ScreenEvent.ApiError -> {
                            onApiError(it.orderException)
                        }
                        is G30ScreenEvent.UnKnown,
                        -> {
                            // UnKnown is stored as a dialog and stays shown until closeDialog
                            // clears it.
                            showDialog.value = it
                        }
                    }
                }
            }
        }

        // This runs during construction, so getOrderConfirm is called once for each state
        // instance.
        initialize()
    }

    override fun initialize() {
        viewModel.getOrderConfirm()
    }

    fun closeDialog() {
        // Setting null hides the dialog.
        showDialog.value = null
    }
}
