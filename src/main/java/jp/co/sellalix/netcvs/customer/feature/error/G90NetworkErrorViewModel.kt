/*
 * Loads the G90 string resources once when the view model is created and publishes them through a
 * read-only StateFlow. The init block starts a coroutine in viewModelScope that asks the
 * repository for the map and copies it into the UI state, so collectors see the empty default
 * until that finishes.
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

class G90NetworkErrorViewModel(
    private val propertyRepository: PropertyRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(G90NetworkErrorUiState())
    val uiState: StateFlow<G90NetworkErrorUiState> = _uiState.asStateFlow()

    init {
        // Every StringResourceG90 value is requested, so each key the dialog looks up is part of
        // the request.
        getStringResources(StringResourceG90.values().toList())
    }

    /**
     * 表示文言を取得する。
     */
    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        // The map is written through copy on the current state.
        propertyRepository.getStringResources(strResList).let { strResMap ->
            _uiState.update { it.copy(strResMap = strResMap) }
        }
    }
}
