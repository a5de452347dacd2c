/*
 * Loads every G94 string once, when the view model is created, and publishes the result through a
 * read-only StateFlow. The init block launches a coroutine in viewModelScope that asks the
 * repository for all StringResourceG94 keys, so it is cancelled if the view model is cleared
 * first.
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

class G94AppLinkErrorViewModel(
    private val propertyRepository: PropertyRepository,
) : ViewModel() {

    /**
     * uiState ステートフロー
     */
    private val _uiState = MutableStateFlow(G94AppLinkErrorUiState())
    val uiState: StateFlow<G94AppLinkErrorUiState> = _uiState.asStateFlow()

    init {
        getStringResources(StringResourceG94.values().toList())
    }

    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val strResMap = propertyRepository.getStringResources(
            strResList = strResList,
        )
        // update swaps in a copy atomically, replacing the whole map instead of merging it into
        // the old one.
        _uiState.update { it.copy(strResMap = strResMap) }
    }
}
