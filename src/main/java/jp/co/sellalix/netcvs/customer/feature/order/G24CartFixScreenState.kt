/*
 * Connects a cart-fix view model to Compose: it reads the model's UI state in a lifecycle-aware
 * way, sends view-model events either to the shared dialog state or to the inherited API-error
 * handler, and opens a web view for help. Creating an instance starts event collection and then
 * calls viewModel.init with the order id.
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

class G24CartFixScreenState(
    private val deliveryOrderId: String?,
    private val viewModel: G24CartFixViewModel,
    private val navigateToG84WebView: (url: String) -> Unit,
    val showDialog: MutableState<G24ScreenEvent.Dialog?>,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {
    val g24CartFixUiState: G24CartFixUiState
        @Composable get() = viewModel.uiState.collectAsStateWithLifecycle().value

    override fun initialize() {
        viewModel.init(deliveryOrderId)
    }

    fun onClickHelp() {
        coroutineScope.launch {
            // A null FAQ URL goes to onApiError as an IllegalArgumentException instead of
            // navigating.
            viewModel.getFaqUrl()?.let { url ->
                navigateToG84WebView.invoke(url)
            } ?: onApiError(IllegalArgumentException())
        }
    }

    init {
        with(viewModel.uiEvent) {
            coroutineScope.launch {
                // Collects only while the lifecycle is at least STARTED, and restarts each time it
                // returns there.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collect {
                        when (it) {
                            is G24ScreenEvent.ShowInAppReviewDialog -> showDialog.value = it
                            is G24ScreenEvent.ApiError -> onApiError(it.exception)
                        }
                    }
                }
            }
        }

        initialize()
    }
}
