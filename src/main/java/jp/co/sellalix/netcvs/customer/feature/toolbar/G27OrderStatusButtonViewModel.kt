/*
 * Holds a StateFlow of G27OrderStatusButtonUiState that the UI collects and that only this view
 * model writes. initialize first resets the button and modal to hidden. For logged-out members it
 * stops there. Otherwise it fetches the order situation list: a non-empty list shows the button,
 * and the action returned when the list is stored locally may also open the modal.
 * hideOrderStatusButton and clearApiError let the UI clear flags afterwards.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationAction
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class G27OrderStatusButtonViewModel(
    private val orderSituationRepository: OrderSituationRepository,
    private val memberRepository: MemberRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(G27OrderStatusButtonUiState())
    val uiState: StateFlow<G27OrderStatusButtonUiState> = _uiState.asStateFlow()

    suspend fun initialize() {
        _uiState.update { it.copy(showG27Modal = false, shouldDisplayButton = false) }
        // Logged-out members keep the reset state, so neither the button nor the modal appears.
        if (!memberRepository.isLoggedIn()) return
        getOrderSituationList()
    }

    private suspend fun getOrderSituationList() {
        // Any exception is only logged. A failed fetch leaves the button hidden from the reset,
        // while a failure in updateLocalOrderSituation leaves it shown.
        runCatching {
            val orderSituationList = orderSituationRepository.getOrderSituation()
            // 取得した表示品名が無い場合は、G27導線ボタンを表示しない
            if (orderSituationList.isEmpty()) {
                _uiState.update { it.copy(shouldDisplayButton = false) }
            } else {
                _uiState.update { it.copy(shouldDisplayButton = true) }
                when (orderSituationRepository.updateLocalOrderSituation(orderSituationList)) {
                    OrderSituationAction.ShowG27Modal -> _uiState.update { it.copy(showG27Modal = true) }
                    OrderSituationAction.ShowG27ButtonWithBadge -> _uiState.update { it.copy(shouldDisplayButton = true) }
                    else -> Unit
                }
            }
        }
            .onFailure { throwable ->
                Timber.d(throwable)
            }
    }

    fun clearApiError() {
        _uiState.update { it.copy(apiError = null) }
    }

    fun hideOrderStatusButton() = viewModelScope.launch {
        _uiState.update { it.copy(shouldDisplayButton = false) }
    }
}
