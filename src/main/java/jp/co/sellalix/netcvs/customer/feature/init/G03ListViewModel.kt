/*
 * Backs a screen that lists delivery addresses. Construction starts two jobs that put string
 * resources and a registration limit into uiState. The suspend methods call the repositories to
 * list, delete and fix addresses and to read a login skip setting. Each one writes successes into
 * _uiState through update, and sends one-off outcomes through the replayed _uiEvent, which the
 * screen must clear after handling. On failure a method either maps a known error code to an event
 * or passes the throwable to retryCheck with a lambda that reruns the same method. If retryCheck's
 * result is a failure, ApiError is emitted and the coroutine is cancelled.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class G03ListViewModel(
    private val propertyRepository: PropertyRepository,
    private val deliveryRepository: DeliveryRepository,
    private val memberRepository: MemberRepository,
    internal val storeRepository: StoreRepository,
    private val ramRepository: RamRepository,
    internal val retryCheck: RetryCheck,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase
) : ViewModel() {
    /**
     * Starts as loading. Every change goes through update with copy, so the jobs that finish at
     * different times each change only their own fields without overwriting the others.
     */
    private val _uiState: MutableStateFlow<G03ListUiState> = MutableStateFlow(G03ListUiState.loading)
    val uiState: StateFlow<G03ListUiState> = _uiState.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes later still receives the most recent event, for
     * example after the screen is recreated. Call clearUiEventCache once the event is handled, or
     * it is delivered again.
     */
    internal val _uiEvent: MutableSharedFlow<G03ScreenEvent> = MutableSharedFlow(replay = 1)
    val uiEvent: SharedFlow<G03ScreenEvent> = _uiEvent.asSharedFlow()

    /**
     * The two launches run independently and can finish in either order; each touches a different
     * uiState field.
     */
    init {
        getStringResources(StringResourceG03.values().toList())
        getRegisteredMaxCount()
    }

    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val map = propertyRepository.getStringResources(strResList)
        _uiState.update {
            it.copy(strResMap = map)
        }
    }

    private fun getRegisteredMaxCount() = viewModelScope.launch {
        val registeredMaxCount =
            propertyRepository.getCodeMasterValue1("0137")
        _uiState.update {
            it.copy(
                registeredMaxCount = if (registeredMaxCount.isNullOrBlank()) {
                    10 //10を取れず規定値として画面に渡す
                } else {
                    registeredMaxCount.toInt()
                }
            )
        }
    }

    /**
     * cancel() cancels this coroutineScope, so on those paths the call ends with a
     * CancellationException instead of returning a Result. The SC_W_CSA2273 path returns the
     * original failure after emitting.
     */
    suspend fun deleteDeliveryAddress(deliverySeqNo: Int): Result<Unit> = coroutineScope {
        // When retryCheck reruns this method, the nested call's Result is kept here and returned
        // in place of the first failure by the final let.
        var retried: Result<Unit>? = null
        runCatching<Unit> {
            // A missing token throws inside runCatching, so it takes the same failure path as an
            // API error.
            val transactionToken = ramRepository.transactionToken!!
            deliveryRepository.deleteDeliveryAddress(
                deliverySeqNo = deliverySeqNo, requestTransactionToken = transactionToken
            )
        }.onFailure { t ->
            Timber.w("API_CST002 onFailure $t")
            // This error code leads to navigation to G84 with the URL from the use case. There is
            // no retry and no cancel.
            if (t is SevenNowApiException.InternalError && t.data?.errorCode == ApiErrorCode.SC_W_CSA2273.name) {
                _uiEvent.emit(G03ScreenEvent.NavigateToG84(getCustomerSystemErrorUrlUseCase(null)))
            } else {
                // The lambda is a full recursive call, so nested retries chain, and each level's
                // result replaces the one above it.
                retryCheck.invoke(t) {
                    deleteDeliveryAddress(deliverySeqNo).also { retried = it }
                }.onFailure { e ->
                    _uiEvent.emit(G03ScreenEvent.ApiError(e))
                    cancel()
                }
            }
        }.let { retried ?: it }
    }

    /**
     * The caller resumes with a list, either directly or from a successful retry. On the paths
     * that call cancel() the launched job resumes the continuation with a cancellation exception
     * after emitting the event.
     */
    suspend fun getDeliveryAddressListForEditing(): DeliveryAddressList = suspendCoroutine { continuation ->
        viewModelScope.launch {
            // The request runs in a new viewModelScope job, and the caller stays suspended until
            // exactly one of the resume calls below runs.
            runCatching {
                deliveryRepository.getDeliveryAddressList()
            }.onSuccess { list ->
                Timber.tag("g03")
                Timber.d("API_CST009 onSuccess: $list")
                _uiState.update {
                    it.copy(deliveryAddressList = list)
                }
                continuation.resume(list)
            }.onFailure { t ->
                Timber.tag("g03")
                Timber.w("API_CST009 onFailure: $t")
                when (t) {
                    is SevenNowApiException.BadRequest -> {
                        // Any BadRequest, whatever its code, shows the unexpected-error dialog
                        // here without a retry.
                        _uiEvent.emit(G03ScreenEvent.G95UnExpectedDialog)
                        // Resuming before cancel() keeps the caller from staying suspended
                        // forever. cancel() then only ends the launched job.
                        continuation.resumeWithException(CancellationException())
                        cancel()
                    }

                    else -> {
                        retryCheck.invoke(t) {
                            // The retry's list, or its exception, including the
                            // CancellationException from a nested failure path, is forwarded to
                            // this continuation by resumeWith.
                            continuation.resumeWith(runCatching { getDeliveryAddressListForEditing() })
                        }.onFailure { e ->
                            _uiEvent.emit(G03ScreenEvent.ApiError(e))
                            continuation.resumeWithException(CancellationException())
                            cancel()
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the editing variant, only a BadRequest carrying LG_W_CSA2288 is handled directly.
     * Every other BadRequest goes to retryCheck.
     */
    suspend fun getDeliveryAddressListForAdd(): DeliveryAddressList = suspendCoroutine { continuation ->
        viewModelScope.launch {
            runCatching {
                deliveryRepository.getDeliveryAddressList()
            }.onSuccess { addressList ->
                Timber.tag("g03")
                Timber.d("API_CST009 getDeliveryAddressListForAdd onSuccess: $addressList")
                _uiState.update {
                    it.copy(deliveryAddressList = addressList)
                }
                continuation.resume(addressList)
            }.onFailure { t ->
                Timber.tag("g03")
                Timber.w("API_CST009 getDeliveryAddressListForAdd onFailure: $t")
                // CSA2288+登録済み配送先0件Message
                if (t is SevenNowApiException.BadRequest && t.hasErrorCode(ApiErrorCode.LG_W_CSA2288)) {
                    // The state is set to the same empty list the caller receives, so the screen
                    // and the caller agree on zero entries.
                    _uiState.update {
                        it.copy(deliveryAddressList = DeliveryAddressList())
                    }
                    continuation.resume(DeliveryAddressList())
                } else {
                    retryCheck.invoke(t) {
                        continuation.resumeWith(runCatching { getDeliveryAddressListForAdd() })
                    }.onFailure { e ->
                        _uiEvent.emit(G03ScreenEvent.ApiError(e))
                        continuation.resumeWithException(CancellationException())
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * Handles errors the same way as getDeliveryAddressListForAdd, including treating LG_W_CSA2288
     * as an empty list; only the log text differs.
     */
    suspend fun getDeliveryAddressListForInit(): DeliveryAddressList = suspendCoroutine { continuation ->
        viewModelScope.launch {
            runCatching {
                deliveryRepository.getDeliveryAddressList()
            }.onSuccess { list ->
                Timber.tag("g03")
                Timber.d("API_CST009 onSuccess: $list")
                _uiState.update {
                    it.copy(deliveryAddressList = list)
                }
                continuation.resume(list)
            }.onFailure { t ->
                Timber.tag("g03")
                Timber.w("API_CST009 onFailure: $t")
                if (t is SevenNowApiException.BadRequest && t.hasErrorCode(ApiErrorCode.LG_W_CSA2288)) {
                    _uiState.update {
                        it.copy(deliveryAddressList = DeliveryAddressList())
                    }
                    continuation.resume(DeliveryAddressList())
                } else {
                    retryCheck.invoke(t) {
                        continuation.resumeWith(runCatching { getDeliveryAddressListForInit() })
                    }.onFailure { e ->
                        _uiEvent.emit(G03ScreenEvent.ApiError(e))
                        continuation.resumeWithException(CancellationException())
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * The request always sends storeChangeFlg = false. retried and the final let work as in
     * deleteDeliveryAddress.
     */
    suspend fun deliveryAddressFix(deliverySeqNo: Int, storeNo: String): Result<Unit> =
        coroutineScope {
            var retried: Result<Unit>? = null
            runCatching<Unit> {
                deliveryRepository.deliveryAddressFix(
                    deliverySeqNo = deliverySeqNo,
                    storeNo = storeNo,
                    storeChangeFlg = false
                )
            }.onFailure { t ->
                Timber.w("API_CST004 onFailure $t")
                when {
                    // A BadRequest with LG_W_CSA2362 shows the unexpected dialog and cancels, so
                    // the caller receives a CancellationException.
                    t is SevenNowApiException.BadRequest && t.hasErrorCode(ApiErrorCode.LG_W_CSA2362) -> {
                        // If the exception carries a token, it is stored through ramRepository
                        // before cancel(). When the exception has no token, nothing is stored.
                        t.requestTransactionToken?.let {
                            ramRepository.updateTransactionToken(it)
                        }
                        _uiEvent.emit(G03ScreenEvent.G95UnExpectedDialog)
                        cancel()
                    }

                    // The error code is compared as a string against the enum name. This branch
                    // emits navigation but does not cancel, so the failure Result is returned.
                    t is SevenNowApiException.InternalError && t.data?.errorCode == ApiErrorCode.SC_W_CSA2273.name -> {
                        _uiEvent.emit(G03ScreenEvent.NavigateToG84(getCustomerSystemErrorUrlUseCase(null)))
                    }

                    else -> {
                        retryCheck.invoke(t) {
                            deliveryAddressFix(deliverySeqNo, storeNo).also { retried = it }
                        }.onFailure { e ->
                            _uiEvent.emit(G03ScreenEvent.ApiError(e))
                            cancel()
                        }
                    }
                }
            }.let { retried ?: it }
        }

    /**
     * Passes the selected item unchanged to getAvailableStoreForSelection and returns its result.
     */
    suspend fun getAvailableStore(selectedItem: DeliveryListItem): AvailableStore? =
        getAvailableStoreForSelection(selectedItem)

    /**
     * Unlike the other calls, no error code is handled directly: every failure goes to retryCheck.
     */
    suspend fun getLoginSkipSetting(): Result<Unit> = coroutineScope {
        var retried: Result<Unit>? = null
        runCatching {
            val loginSkipSetting = memberRepository.getLoginSkipSetting()
            Timber.d("API_CME009 onSuccess $loginSkipSetting")
            // On success the setting is stored in uiState and the Result is a success of Unit.
            _uiState.update {
                it.copy(
                    loginSkipSetting = loginSkipSetting
                )
            }
        }.onFailure { t ->
            Timber.w("API_CME009 onFailure $t")
            retryCheck.invoke(t) {
                getLoginSkipSetting().also { retried = it }
            }.onFailure { e ->
                _uiEvent.emit(G03ScreenEvent.ApiError(e))
                cancel()
            }
        }.let { retried ?: it }
    }

    /** イベントのリプレイキャッシュを削除 */
    fun clearUiEventCache() {
        _uiEvent.resetReplayCache()
    }

    fun clearRamPurchaseConfirmScreenInputData() {
        val ramPurchaseConfirmScreenInputData =
            ramRepository.purchaseConfirmScreenInputData.copy()
        ramRepository.updatePurchaseConfirmScreenInputData(
            ramPurchaseConfirmScreenInputData
        )
    }

    fun clearG03ToG04DeliveryListItem() {
        ramRepository.clearG03ToG04DeliveryListItem()
    }

    /**
     * Read from the repository on each access, so it reflects the latest updateEnterStoreInfo.
     */
    val ramEnterStoreInfo get() = ramRepository.enterStoreInfo

    fun updateG03ToG04DeliveryListItem(deliveryListItem: DeliveryListItem) {
        ramRepository.updateG03ToG04DeliveryListItem(deliveryListItem)
    }

    fun updateRamInfo(
        deliveryListItem: DeliveryListItem,
        availableStoreListRow: AvailableStoreListRow?
    ) {
        // The delivery item is always stored. The store info is replaced only when a row is given,
        // so passing null keeps the earlier store info.
        ramRepository.updateDeliveryListItem(deliveryListItem)
        if (availableStoreListRow != null) {
            ramRepository.updateEnterStoreInfo(StoreInfo.of(availableStoreListRow))
        }
    }

    fun updateScreenParam(
        registerDivision: String?,
        existsEnableStore: Boolean
    ) {
        // Both fields are set in one update, so a collector never sees one changed without the
        // other.
        _uiState.update {
            it.copy(registerDivision = registerDivision, existsEnableStore = existsEnableStore)
        }
    }
}
