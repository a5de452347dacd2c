/*
 * Bridges the search screen's Compose UI and G14SearchViewModel for a lazy grid of goods
 * categories. When it is constructed, it starts collecting the view model's UI events while the
 * lifecycle is at least STARTED, sending API errors to the base handler and dialogs into
 * showDialog, then runs the first category load. Other callbacks forward to the view model or
 * drive the shared grid and refreshing states.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch

class G14SearchScreenState(
    val showDialog: MutableState<G14UiEvent.Dialog?>,
    private val lazyGridState: LazyGridState,
    private val refreshingState: MutableState<Boolean>,
    private val viewModel: G14SearchViewModel,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {

    init {
        coroutineScope.launch {
            // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and
            // restarts it on return, so events are not handled while stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collect { event ->
                    when (event) {
                        is G14UiEvent.ApiError -> {
                            viewModel.clearUiEventCache()
                            onApiError(event.exception)
                        }
                        is G14UiEvent.Dialog -> {
                            showDialog.value = event
                        }
                    }
                }
            }
        }
        initialize()
    }

    @Composable
    fun getUiState(): G14UiState {
        // Subscribes the calling composable, so it recomposes whenever the view model emits a new
        // state.
        return viewModel.uiState.collectAsState().value
    }

    fun updateKarteScreenIdForSearchWord() = viewModel.updateKarteScreenIdForSearchWord()

    override fun initialize() {
        // invokeOnCompletion marks init done however the load ends, even on failure or
        // cancellation; passing true sets this first load apart from refresh, which passes false.
        coroutineScope.launch {
            viewModel.getGoodsCategory(true)
        }.invokeOnCompletion { viewModel.markInitStateAsDone() }
    }

    fun refresh() {
        refreshingState.value = true
        coroutineScope.launch {
            viewModel.getGoodsCategory(false)
            refreshingState.value = false
        }
    }

    fun onClickCategory(categoryName: String) {
        viewModel.clearRamG13CategoryCodeAndSort()
        viewModel.karteLogic(categoryName)
    }

    fun scrollToScreenTop() {
        coroutineScope.launch {
            lazyGridState.scrollToItem(0)
        }
    }

    fun showG89LoginGuideDialog() {
        showDialog.value = G14UiEvent.ShowG89LoginGuideDialog
    }

    fun onShowG89Dialog() {
        viewModel.setShowG89Flag(true)
    }

    fun onDismissG89Dialog() {
        viewModel.setShowG89Flag(false)
    }
}
