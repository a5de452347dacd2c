package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import timber.log.Timber

class G88LoginSkipDialogState(
    val showDialog: MutableState<G88UiEvent.Dialog?>,
    private val viewModel: G88LoginSkipViewModel,
    onDismiss: () -> Unit,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    init {
        val uiEvent = viewModel.uiEvent
        var lastEvent: G88UiEvent? = null
        coroutineScope.launch {
            // Collection runs only while the lifecycle is at least STARTED and restarts on return.
            // Because uiEvent is a StateFlow, each restart delivers the latest value again, so the
            // last handled value is remembered and skipped when it is delivered again.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvent.collect {
                    if (it == lastEvent) return@collect
                    lastEvent = it
                    Timber.tag("g88").w("event: $it")
                    when (it) {
                        is G88UiEvent.Dialog -> {
                            showDialog.value = it
                        }
                        // Initialize is the flow's starting value, so nothing is shown until the
                        // strings are loaded.
                        G88UiEvent.Initialize -> {}
                        is G88UiEvent.ApiError -> {
                            onApiError(it.exception)
                        }
                        G88UiEvent.CloseDialog -> {
                            // The dialog is cleared before onDismiss runs.
                            showDialog.value = null
                            onDismiss()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * ログインskip設定を行う.
     *
     * @param isSkipLogin skipする場合はtrue
     */
    fun onClickSkipLogin(isSkipLogin: Boolean) {
        viewModel.updateLoginSkipSetting(isSkipLogin)
    }
}
