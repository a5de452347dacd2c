/*
 * Loads the text for every StringResourceG95 entry from PropertyRepository once, when the view
 * model is created, and publishes the resulting map through a read-only StateFlow that the error
 * dialog collects.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class G95NetworkErrorViewModel(
    private val propertyRepository: PropertyRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(G95NetworkErrorUiState())
    val uiState: StateFlow<G95NetworkErrorUiState> = _uiState.asStateFlow()

    init {
        getStringResources(StringResourceG95.values().toList())
    }

    /**
     * Runs in viewModelScope, so the lookup is cancelled if the view model is cleared first;
     * update copies the current state, changing only strResMap and keeping any other fields.
     */
    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val map = propertyRepository.getStringResources(strResList)
        _uiState.update { state -> state.copy(strResMap = map) }
    }
}
