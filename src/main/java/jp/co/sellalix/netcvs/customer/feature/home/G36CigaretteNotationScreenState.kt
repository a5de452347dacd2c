/*
 * Forwards the cigarette modal view model's event flow into Compose state. UI events are stored in
 * uiEvent. API errors clear the view model's event cache and go to the shared onApiError handling.
 * The view model is initialised only after the collecting coroutine has been launched.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlinx.coroutines.launch

class G36CigaretteNotationScreenState(
    val uiEvent: MutableState<G36CigaretteModalEvent.UiEvent?>,
    private val viewModel: G36CigaretteModalViewModel,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer) {
    init {
        with(viewModel.uiEvent) {
            coroutineScope.launch {
                // Collection is cancelled whenever the lifecycle drops below STARTED and restarts
                // when it returns, so events are applied only while the screen is started.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collect {
                        when (it) {
                            is G36CigaretteModalEvent.UiEvent -> {
                                uiEvent.value = it
                            }
                            is G36CigaretteModalEvent.ApiError -> {
                                viewModel.clearUiEventCache()
                                onApiError(it.storeApiException)
                            }
                        }
                    }
                }
            }
        }
        // Because this runs in init, view model initialisation happens each time this object is
        // constructed.
        initialize()
    }

    /**
     * Initialisation is delegated entirely to the view model.
     */
    override fun initialize() {
        viewModel.init()
    }
}
