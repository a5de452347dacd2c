package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class G71GeneralMessageScreenState(
    private val viewModel: G71GeneralMessageViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer = initializer) {

    init {
        var lastEvent: G71UiEvent? = null
        coroutineScope.launch {
            // Collection runs only while the lifecycle is at least STARTED; it is cancelled on
            // stop and restarted on the next start. Each restart delivers the StateFlow's latest
            // value again, so the last handled value is remembered and skipped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    if (event == lastEvent) return@collect
                    lastEvent = event
                    when (event) {
                        G71UiEvent.Nothing -> Unit
                        is G71UiEvent.ApiError -> onApiError(event.throwable)
                    }
                }
            }
        }
    }

    fun getGeneralMessage() {
        coroutineScope.launch {
            // karte() runs only after getGeneralMessage() returns, because both run in order in
            // one coroutine.
            viewModel.getGeneralMessage()
            viewModel.karte()
        }
    }

    @Composable
    fun getUiState(): G71GeneralMessageUiState = viewModel.uiState.collectAsState().value
}
