/*
 * Holds the state for the order-fixed screen: string resources load once at construction, and
 * getOrderConfirm fetches the confirmation message into the same state flow. Both coroutines write
 * through update with copy, so each changes only its own field whatever order they finish in. A
 * failed fetch goes through retryCheck, and a failure that retryCheck returns is sent out on
 * uiEvent. Only a successful fetch goes on to log a screen view.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class G30OrderFixedViewModel(
    private val orderRepository: OrderRepository,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck,
) : ViewModel() {
    /**
     * Starts as loading, and strResMap and orderConfirmMessage are then filled in separately by
     * the two coroutines.
     */
    private val _g30OrderFixedUiState: MutableStateFlow<G30OrderFixedUiState> =
        MutableStateFlow(G30OrderFixedUiState.loading)
    val g30OrderFixedUiState = _g30OrderFixedUiState.asStateFlow()

    /**
     * With replay of 1, a collector that subscribes after an emission still receives the latest
     * event, such as an ApiError emitted before the screen starts collecting.
     */
    private val _uiEvent = MutableSharedFlow<G30ScreenEvent>(replay = 1)
    val uiEvent = _uiEvent.asSharedFlow()

    init {
        // Requests every StringResourceG30 entry in one call as soon as the ViewModel is created,
        // independent of any order request.
        getStringResources(StringResourceG30.values().toList())
    }

    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val stringResources = propertyRepository.getStringResources(strResList)
        _g30OrderFixedUiState.update {
            it.copy(
                strResMap = stringResources
            )
        }
    }

    fun getOrderConfirm() {
        viewModelScope.launch {
            runCatching {
                orderRepository.getOrderConfirm()
            }.onSuccess { message ->
                _g30OrderFixedUiState.update {
                    it.copy(orderConfirmMessage = message)
                }
            }.onFailure { exception ->
                // Retry the request; report an API error if the retry also fails
                retryCheck(exception) {
                    // The retry re-enters this method, which launches a fresh coroutine, so a
                    // success on retry updates the state and logs the view from that new
                    // coroutine.
                    getOrderConfirm()
                }.onFailure {
                    _uiEvent.emit(
                        G30ScreenEvent.ApiError(
                            orderException = it
                        )
                    )
                }
                // Cancelling this coroutine and returning skip the view tracking below, so a
                // failed fetch never logs a view.
                cancel()
                return@launch
            }

            // Both values are null when no store info is held, and they are passed to the tracker
            // unchanged.
            val storeNo = ramRepository.enterStoreInfo?.storeNo
            val storeName = ramRepository.enterStoreInfo?.storeName
        DefaultKarteTracker.view(
            screenName = "注文確定",
            isLoggedIn = true,
            storeNo = storeNo,
            storeName = storeName
        )
        }
    }

}
