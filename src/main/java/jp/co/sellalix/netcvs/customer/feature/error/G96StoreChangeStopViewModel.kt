/*
 * Loads the texts for every StringResourceG96 constant from the property repository once, when the
 * view model is created, and exposes them through a read-only state flow that starts as an empty
 * map.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class G96StoreChangeStopViewModel(
    private val propertyRepository: PropertyRepository,
) : ViewModel() {

    /**
     * Starts as the shared empty-map loading state, so an empty map means the texts have not
     * arrived yet.
     */
    private val _uiState = MutableStateFlow(G96UiState.loading)
    val uiState: StateFlow<G96UiState> = _uiState.asStateFlow()

    init {
        getStringResources(StringResourceG96.values().toList())
    }

    private fun getStringResources(strResList: List<StringResource>): Job {
        return viewModelScope.launch {
            // This runs in viewModelScope, so clearing the view model before it returns cancels
            // the job and the state stays empty.
            val stringResources = propertyRepository.getStringResources(strResList)
            // copy replaces the whole map rather than merging, so another call would drop keys
            // missing from its own list.
            _uiState.update { state ->
                state.copy(strResMap = stringResources)
            }
        }
    }
}
