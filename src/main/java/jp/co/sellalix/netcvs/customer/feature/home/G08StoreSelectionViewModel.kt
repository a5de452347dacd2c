/*
 * Runs the G08 store-selection screen. At creation it loads string resources and the entered
 * store. It then fetches the stores for a location into the state, records the row the user taps,
 * and on confirmation fixes the delivery address with that row's store. State goes out through
 * uiState, and navigation, dialogs and errors go out as one-shot events on uiEvent. Both
 * deliveryAddressFix and updateStoreInfo act only on the row already chosen through
 * updateSelectedStore.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import jp.co.sellalix.netcvs.customer.core.model.previewAvailableStore

/**
 * Sample state built from previewAvailableStore, with its first row doubling as the current store
 * and nothing selected; first() throws if that list is empty.
 */
val previewG08StoreSelectionUiState = G08StoreSelectionUiState(
    previewStringResourceG08Map,
    previewAvailableStore.storeListRow,
    StoreInfo.of(previewAvailableStore.storeListRow.first()),
    null
)

/**
 * G08 store selection: lists the stores that deliver to the current delivery point, keeps the
 * tapped one as the selection, and on confirmation fixes the delivery address with that store.
 */
class G08StoreSelectionViewModel(
    private val propertyRepository: PropertyRepository,
    private val deliveryRepository: DeliveryRepository,
    private val storeRepository: StoreRepository,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
) : ViewModel() {
    // Begins as the loading value, so collectors see empty lists and null stores until the loads
    // below fill them in.
    private val _uiState = MutableStateFlow(G08StoreSelectionUiState.loading)
    val uiState: StateFlow<G08StoreSelectionUiState> = _uiState.asStateFlow()

    // No replay and no buffer: emit suspends until current collectors take the event, and an event
    // emitted with no collector is lost.
    private val _uiEvent = MutableSharedFlow<G08ScreenEvent>()
    val uiEvent: SharedFlow<G08ScreenEvent> = _uiEvent.asSharedFlow()

    // Read from ramRepository on every access, not cached.
    val ramEnterStoreInfo: StoreInfo?
        get() = ramRepository.enterStoreInfo

    val ramDeliveryListItem: DeliveryListItem?
        get() = ramRepository.deliveryListItem

    init {
        viewModelScope.launch {
            // Runs concurrently with getAvailableStore; each side copies only its own fields
            // inside update, so neither result erases the other's.
            val map = propertyRepository.getStringResources(StringResourceG08.values().toList())
            _uiState.update { it.copy(strResMap = map, currentStore = ramRepository.enterStoreInfo) }
        }
    }

    /**
     * Stores for the delivery point, in the order for a delivery address ("1"). A BadRequest means
     * no store delivers there, which sends the user to the delivery-address list.
     */
    fun getAvailableStore(latitude: String?, longitude: String?) {
        viewModelScope.launch {
            runCatching {
                storeRepository.getAvailableStore(
                    latitude = latitude.orEmpty(),
                    longitude = longitude.orEmpty(),
                    handlingCigaretteFlg = false,
                    sortOrderCategory = "1",
                    enterStoreNo = ramRepository.enterStoreInfo?.storeNo,
                    deliverySeqNo = ramRepository.deliveryListItem?.deliverySeqNo,
                )
            }.onSuccess { availableStore ->
                _uiState.update {
                    it.copy(storeList = availableStore.storeListRow, currentStore = ramRepository.enterStoreInfo)
                }
            }.onFailure { error ->
                if (error is SevenNowApiException.BadRequest) {
                    _uiEvent.emit(G08ScreenEvent.NavigateToG03ListScreen)
                } else {
                    // Other errors go to retryCheck with a lambda that repeats the whole request,
                    // and a failure it returns becomes an ApiError event.
                    retryCheck(error) { getAvailableStore(latitude, longitude) }
                        .onFailure { _uiEvent.emit(G08ScreenEvent.ApiError(it)) }
                }
            }
        }
    }

    // Only records the tap; nothing is sent until deliveryAddressFix reads this field.
    fun updateSelectedStore(item: AvailableStoreListRow) {
        _uiState.update { it.copy(selectedStore = item) }
    }

    fun showStoreChangeConfirmationDialog() {
        viewModelScope.launch { _uiEvent.emit(G08ScreenEvent.G08StoreChangeConfirmationDialog) }
    }

    /**
     * Fixes the delivery address with the selected store. Returns null when it failed, after the
     * error has been reported as an event.
     */
    suspend fun deliveryAddressFix(): String? {
        val deliverySeqNo = ramRepository.deliveryListItem?.deliverySeqNo
        val storeNo = _uiState.value.selectedStore?.storeNo
        // Without a delivery item in RAM or a selected row, the API is not called; the user gets
        // UnexpectedError and the caller gets null.
        if (deliverySeqNo == null || storeNo == null) {
            _uiEvent.emit(G08ScreenEvent.UnexpectedError)
            return null
        }
        return runCatching {
            deliveryRepository.deliveryAddressFix(deliverySeqNo = deliverySeqNo, storeNo = storeNo, storeChangeFlg = true)
        }.getOrElse { error ->
            when {
                // This one InternalError code sends the user to G84 with the URL the use case
                // builds from null.
                error is SevenNowApiException.InternalError && error.data?.errorCode == ApiErrorCode.SC_W_CSA2273.name ->
                    _uiEvent.emit(G08ScreenEvent.NavigateToG84(getCustomerSystemErrorUrlUseCase(null)))
                error is SevenNowApiException.BadRequest -> _uiEvent.emit(G08ScreenEvent.UnexpectedError)
                else -> return retryCheck(error) { deliveryAddressFix() }
                    .onFailure { _uiEvent.emit(G08ScreenEvent.ApiError(it)) }
                    .getOrNull()
            }
            // Both event branches above end here with null, while the else branch returns
            // retryCheck's result straight from deliveryAddressFix, which is allowed because
            // getOrElse is inline.
            null
        }
    }

    /**
     * The selected store becomes the entered store.
     */
    fun updateStoreInfo() {
        // Does nothing when no row is selected; otherwise it replaces the RAM store that
        // ramEnterStoreInfo and later enterStoreNo values read.
        _uiState.value.selectedStore?.let { ramRepository.updateEnterStoreInfo(StoreInfo.of(it)) }
    }
}
