/*
 * Adapts the order-history view model to a Compose screen. On construction it launches collection
 * of one-shot screen events, then calls initialize to load the history and send an analytics view
 * event. API errors go to the inherited onApiError, and dialog events are written into showDialog
 * for the UI to read.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class G15OrderHistoryScreenState(
    val showDialog: MutableState<G15ScreenEvent.Dialog?>,
    private val viewModel: G15OrderHistoryViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    val uiState: G15OrderHistoryUiState
        /**
         * This is only readable inside composition; it collects the view model's state flow,
         * stopping collection while the lifecycle is below STARTED.
         */
        @Composable get() = viewModel.uiState.collectAsStateWithLifecycle().value

    init {
        // uiEventの購読
        val uiEvent: Flow<G15ScreenEvent> = viewModel.uiEvent
        coroutineScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and restarted on
            // return, so events are not handled while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                uiEvent.collect { event ->
                    when (event) {
                        is G15ScreenEvent.ApiError -> {
                            onApiError(event.exception)
                        }

                        is G15ScreenEvent.Dialog -> {
                            // Writing the shared state recomposes its readers, and the dialog
                            // stays set until something writes null back.
                            showDialog.value = event
                        }
                    }
                }
            }
        }

        // This is called last, so the event collector is launched before the history load that may
        // emit events.
        initialize()
    }


    override fun initialize() {
        coroutineScope.launch {
            // Tracking runs in the same coroutine after this call returns, so if it throws, no
            // view event is sent.
            viewModel.getOrderHistory()

            // Karte: 注文履歴画面
            DefaultKarteTracker.view(
                screenName = "注文履歴",
                isLoggedIn = viewModel.isLoggedIn(),
                storeNo = viewModel.storeInfo?.storeNo,
                storeName = viewModel.storeInfo?.storeName,
            )
        }
    }
}
