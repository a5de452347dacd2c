/*
 * Loads order-status data for a screen, exposing state through a StateFlow and one-off outcomes
 * through a replaying SharedFlow. Construction starts a load of this screen's strings into the
 * state. Callers then suspend on getOrderSituationList, which stores the order list, prunes local
 * orders, or emits an error or empty-order event. sendKarteViewEvent separately reports a screen
 * view with login and store details.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class G27OrderStateViewModel(
    private val orderSituationRepository: OrderSituationRepository,
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository
 ) : ViewModel() {
    private val _uiState = MutableStateFlow(G27OrderStateUiState())
    val uiState = _uiState.asStateFlow()

    // 最新のイベントを1件保持する
    private val _uiEvent = MutableSharedFlow<G27UiEvent>(replay = 1)
    /**
     * Exposed read-only so only this class emits; because of the replay, a collector that
     * subscribes later still receives the last event, so the same dialog can be delivered again.
     */
    val uiEvent: SharedFlow<G27UiEvent> = _uiEvent

    init {
        // Requests every StringResourceG27 constant at once; until the load finishes, strResMap
        // keeps its default from G27OrderStateUiState.
        getStringResources(StringResourceG27.values().toList())
    }

    /**
     * Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared.
     */
    private fun getStringResources(strResList: List<StringResource>): Job =
        viewModelScope.launch {
            val map = propertyRepository.getStringResources(strResList)
            _uiState.update { it.copy(strResMap = map) }
        }

    /**
     * Returns true only when a non-empty list was stored; on failure or an empty result it emits a
     * dialog event and returns false.
     */
    suspend fun getOrderSituationList(): Boolean {
        val result = try {
            orderSituationRepository.getOrderSituation()
        } catch (cancellation: CancellationException) {
            // Rethrown so cancelling the caller's coroutine does not turn into an error dialog.
            throw cancellation
        } catch (error: Throwable) {
            // State is left untouched, so any previously stored list stays visible.
            _uiEvent.emit(G27UiEvent.UnexpectedError)
            return false
        }
        // 不要になったローカルの注文情報を削除する
        orderSituationRepository.deleteUnnecessaryLocalOrderSituation(result)

        // The local cleanup above has already run, so it happens for empty results too.
        if (result.isNotEmpty()) {
            _uiState.update { it.copy(orderSituations = result) }
            return true
        } else {
            // An empty result does not clear the previously stored orderSituations.
            _uiEvent.emit(G27UiEvent.G27EmptyOrderDialog)
            return false
        }
    }

    suspend fun sendKarteViewEvent() {
        val screenName = "注文状況モーダル"

        val loginState = memberRepository.isLoggedIn()
        // When enterStoreInfo is null, both store fields are sent as null.
        val storeNo = ramRepository.enterStoreInfo?.storeNo
        val storeName = ramRepository.enterStoreInfo?.storeName

        DefaultKarteTracker.view(
            screenName = screenName,
            isLoggedIn = loginState,
            storeNo = storeNo,
            storeName = storeName
        )
    }
}
