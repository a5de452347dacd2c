/*
 * Holds the order confirmation screen's state and runs its server calls: loading the confirmation,
 * applying points, orderConfirmFix, cancelling or changing the order, receipts and logout. Screen
 * data lives in a StateFlow that each update replaces through copy. One-off outcomes such as
 * dialogs, navigation and API errors go out on a SharedFlow that replays its last event. Several
 * calls become suspend functions through suspendCoroutineViewModelScope, whose block receives a
 * continuation that must be resumed exactly once. Points input and the entered store are shared
 * through RamRepository.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmation
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmFix
import jp.co.sellalix.netcvs.customer.core.model.ReorderRequest
import jp.co.sellalix.netcvs.customer.core.model.TaxRateSubtotal
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.ram.PurchaseConfirmScreenInputData
import jp.co.sellalix.netcvs.customer.core.model.sortByPickingStatus
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

private const val KEY_SHOW_G89 = "showG89"

private const val SCREEN_ID_G25 = "g25"

/**
 * A fixed sample instance with mostly null or empty fields. Its arguments are positional, so any
 * reordering of OrderConfirmationData's parameters shifts them without a compile error when the
 * types still match.
 */
val previewOrderConfirmationData = OrderConfirmationData(
    null,
    null,
    null,
    null,
    null,
    null,
    false,
    false,
    6381,
    null,
    null,
    null,
    null,
    null,
    null,
    NanacoPointRadioButtonState.SelectUsePoint,
    null,
    null,
    null,
    "",
    emptyList(),
    false,
    "",
    "",
    null,
    null,
    emptyMap(),
    false,
    2616,
    5861,
    false,
    6515,
)

/**
 * Adds the given minutes, then formats as zero-padded 24-hour time, so 09:05 with additional 30
 * gives "09:35". A null receiver or a formatting exception yields an empty string.
 */
fun LocalDateTime?.formatLimitTime(additional: Long = 0): String =
    runCatching {
        this?.plusMinutes(additional)
            ?.format(DateTimeFormatter.ofPattern("HH:mm"))
    }.getOrNull() ?: ""

/**
 * Unlike formatLimitTime, the hour is not zero-padded, so 9:05 gives "9:05" and 13:00 gives
 * "13:00". Null or a formatting failure yields an empty string.
 */
fun LocalTime?.formatTime(): String {
    val f = DateTimeFormatter.ofPattern("H:mm")
    return runCatching { this?.format(f) }.getOrNull() ?: ""
}

/**
 * The subtotal checked is confirmTaxExSubtotal, or orderTaxExSubtotal when that is 0. With no
 * stock check the result is false, because cigaretteOrderFlag must be exactly false. Example:
 * confirm 0, order 800, border 1000, with positive fees, gives 800 < 1000, so true; confirm 1200
 * gives false.
 */
internal fun OrderConfirmation.shouldShowSmallOrderDeliveryFeeMessage() =
    stockCheck?.let { check ->
            (
                if (check.confirmTaxExSubtotal == 0) null
                else check.confirmTaxExSubtotal
                ) ?: check.orderTaxExSubtotal
        }.let { requireStockCheckTaxExSubtotal ->
            stockCheck?.cigaretteOrderFlag == false &&
                (smallAmountOrderBorderValue ?: 0) > 0 &&
                (smallAmountOrderTaxInDeliveryFee ?: 0) > 0 &&
                (subtotalInfo?.taxInDeliveryFee?.raw ?: 0.0) > 0.0 &&
                (requireStockCheckTaxExSubtotal ?: 0) < (smallAmountOrderBorderValue ?: 0)
        }

class G25OrderConfirmViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val orderRepository: OrderRepository,
    private val propertyRepository: PropertyRepository,
    private val memberRepository: MemberRepository,
    internal val ramRepository: RamRepository,
    internal val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
    internal val retryCheck: RetryCheck
) : ViewModel() {

    /**
     * Starts in the loading state, and orderConfirmationData stays null until
     * initializedOrderConfirmation runs. The methods that use !! on it throw before then.
     */
    private val _uiState = MutableStateFlow(G25OrderConfirmUiState.loading)
    val uiState: StateFlow<G25OrderConfirmUiState> = _uiState.asStateFlow()

    /**
     * Replay of 1 hands the latest event to each new collector, so an event emitted while nothing
     * collects is still delivered and is seen again after re-subscription. It is internal so the
     * points helper classes can emit on it.
     */
    internal val _uiEvent = MutableSharedFlow<G25OrderConfirmUiEvent>(replay = 1)
    val uiEvent: SharedFlow<G25OrderConfirmUiEvent> = _uiEvent.asSharedFlow()

    /**
     * Read from RamRepository on every access rather than cached, so after changeOrder stores a
     * new store, these report it.
     */
    val ramStoreName: String?
        get() = ramRepository.enterStoreInfo?.storeName

    val ramStoreNo: String?
        get() = ramRepository.enterStoreInfo?.storeNo

    /**
     * Both screens' string resources load asynchronously. Code that runs earlier sees whatever
     * strResMap the loading state holds.
     */
    init {
        getStringResources(StringResourceG25.entries + StringResourceG93.entries)
        // Reads the key that setShowG89Flag writes, so a view model recreated with the flag still
        // true emits the login guide dialog again.
        if (savedStateHandle.get<Boolean>("showG89") == true) {
            viewModelScope.launch {
                _uiEvent.emit(G25OrderConfirmUiEvent.G89LoginGuideDialog)
            }
        }
    }

    suspend fun getProperty(key: String): String? {
        return propertyRepository.getProperty(key)
    }

    /**
     * If orderConfirmationData, the entered store name or number, or the delivery order id is
     * null, the throw happens inside runCatching. The continuation is then resumed with that
     * failure before any request is sent, even though only the order id and usePoints are sent.
     */
    suspend fun orderConfirmFix(): OrderConfirmFix = suspendCoroutineViewModelScope { val continuation = this
        continuation.resumeWith(runCatching {
            with(uiState.value.orderConfirmationData!!) {
                val storeName = ramStoreName!!
                val storeNo = ramStoreNo!!
                orderRepository.orderConfirmFix(
                    deliveryOrderId = deliveryOrder?.deliveryOrderId!!,
                    usePoints = usePoints
                )
            }
        })
    }

    /**
     * Whatever reorderRequest returns is dropped. A normal return resumes with true, and a thrown
     * exception resumes with that failure.
     */
    private suspend fun changeOrderRequest(
        reorderRequest: ReorderRequest
    ): Boolean = suspendCoroutineViewModelScope { val continuation = this
        continuation.resumeWith(runCatching {
            orderRepository.reorderRequest(reorderRequest).let { true }
        })
    }

    suspend fun getOrderConfirmation(
        deliveryOrderId: String,
        orderPaymentFlag: String?,
        isNavigating: Boolean
    ): OrderConfirmation? = suspendCoroutineViewModelScope { val continuation = this
        continuation.resumeWith(runCatching {
            orderRepository.getOrderConfirmation(deliveryOrderId, orderPaymentFlag, isNavigating)
        })
    }

    /**
     * The two code master values and the s3.url property are fetched first, and a missing property
     * becomes an empty string. The first code master value feeds orderCutOffTime and the second
     * feeds cigaretteDeliveryFeeTaxEx. Goods are sorted by picking status, and the points come
     * from RamRepository, not from the server response.
     */
    suspend fun initializedOrderConfirmation(orderConfirmation: OrderConfirmation) {
        val maxDepositAmount =
            propertyRepository.getCodeMasterRow("0159", "DUMMY")?.codeValue1
        val expiryMonthDate =
            propertyRepository.getCodeMasterRow(
                "0086",
            )?.codeValue2
        val lowSellingLogoUrl =
            propertyRepository.getProperty("s3.url").orEmpty()
        // strResMap is read from the state at update time and passed in. A map loaded afterwards
        // is not passed again by this call.
        _uiState.update { currentState ->
            currentState.copy(
                orderConfirmationData = OrderConfirmationData.of(
                    strResMap = currentState.strResMap,
                    value = orderConfirmation.copy(
                        stockCheckGoodsList = orderConfirmation.stockCheckGoodsList.sortByPickingStatus()
                    ),
                    orderCutOffTime = maxDepositAmount,
                    cigaretteDeliveryFeeTaxEx = expiryMonthDate,
                    s3Url = lowSellingLogoUrl,
                    ramOrderUsePoints = ramRepository.purchaseConfirmScreenInputData.usePoints,
                ),
                s3Url = lowSellingLogoUrl
            )
        }

        handleUiEvent(orderConfirmation)
    }

    /**
     * Each argument is saved only when non-null. The first failure skips the remaining save and
     * sends the screen to the system error web page, so nothing is rethrown to the caller.
     */
    suspend fun updateG25LocalDb(initPaymentMethod: String?, initCrdtCardSeqNo: Int?) {
        try {
            initPaymentMethod?.let {
                orderRepository.savePreviousPaymentMethod(it)
            }
            initCrdtCardSeqNo?.let {
                orderRepository.savePreviousCreditCardSequence(it)
            }
        } catch (t: Throwable) {
            _uiEvent.emit(G25OrderConfirmUiEvent.NavigateToG84WebView(getCustomerSystemErrorUrlUseCase(null)))
        }
    }

    private suspend fun handleUiEvent(orderConfirmation: OrderConfirmation) {
        // The delivery fee dialog takes priority and carries the coupon flag, so at most one event
        // is emitted. Both flags true gives one ShowDeliveryFeeChangeDialog(true); the coupon flag
        // alone gives the coupon cancel dialog; neither flag gives nothing.
        if (orderConfirmation.deliveryFeeChangeFlg) {
            _uiEvent.emit(G25OrderConfirmUiEvent.ShowDeliveryFeeChangeDialog(orderConfirmation.couponUseCanselFlag))
        } else if (orderConfirmation.couponUseCanselFlag) {
            _uiEvent.emit(G25OrderConfirmUiEvent.ShowCouponUseCancelDialog)
        }
    }

    fun updateSubtotalInfoAndUsePoint(
        subtotalInfo: TaxRateSubtotal?,
        paymentAmount: Int?,
        usePoints: Int?
    ) {
        // Requires loaded confirmation data, since the !! throws from inside update otherwise.
        // Null arguments overwrite the stored values instead of keeping them.
        _uiState.update { currentState ->
            currentState.copy(
                orderConfirmationData = currentState.orderConfirmationData!!.copy(
                    subtotalInfo = subtotalInfo,
                    paymentAmount = paymentAmount,
                    usePoints = usePoints
                )
            )
        }
    }

    fun updateInitPaymentMethod(paymentMethod: String) {
        _uiState.update { it.copy(initPaymentMethod = paymentMethod) }
    }

    fun updateNanacoPointRadioButtonState(
        nanacoPointRadioButtonState: NanacoPointRadioButtonState
    ) {
        _uiState.update {
            it.copy(
                orderConfirmationData = it.orderConfirmationData!!.copy(
                    nanacoPointRadioButtonState = nanacoPointRadioButtonState
                )
            )
        }
    }

    /**
     * Suspends until the helper resumes the continuation. It yields true once the points request
     * succeeds, false after a bad request or a failed retry check, or the result of a retried run.
     */
    suspend fun setUseNanacoPoint(usePoints: Int): Boolean = suspendCoroutineViewModelScope { val continuation = this
        G25OrderConfirmSetUseNanacoPoint(continuation, this@G25OrderConfirmViewModel, usePoints)()
    }

    /**
     * Runs in viewModelScope, so the callback is skipped if the view model is cleared before the
     * URL arrives.
     */
    fun getReceiptUrl(deliveryOrderId: String, callback: (String) -> Unit) = viewModelScope.launch {
        val receiptUrl = orderRepository.getReceiptUrl(deliveryOrderId)
        callback(receiptUrl)
    }

    private fun getStringResources(strResList: List<StringResource>) = viewModelScope.launch {
        val result = propertyRepository.getStringResources(strResList)
        _uiState.update { it.copy(strResMap = result) }
    }

    fun updateErrorMessage(stringRes: StringResourceG25) {
        _uiState.update {
            it.copy(
                errorMessage = uiState.value.strResMap.getStrRes(stringRes)
            )
        }
    }

    /**
     * On success, the returned value is stored as cancelOrder and the screen moves to the P002
     * message. Every error path returns early, so this navigation only follows a successful call.
     * Error code LG_W_CUS0472 leads to the same P002 pattern.
     */
    fun cancelOrderConfirm(deliveryOrderId: String): Job = viewModelScope.launch {
        try {
            orderRepository.cancelOrderConfirm(
                deliveryOrderId,
                false
            ).also { transactionToken ->
                _uiState.update { it.copy(cancelOrder = transactionToken) }
            }
        } catch (t: Throwable) {
            when (t) {
                is SevenNowApiException.InternalError -> {
                    if (t.data?.errorCode == ApiErrorCode.SC_W_CSA2202.name) {
                        _uiEvent.emit(
                            G25OrderConfirmUiEvent.NavigateToG84WebView(
                                getCustomerSystemErrorUrlUseCase(null)
                            )
                        )
                        Timber.d(t.data?.errorCode)
                    } else if (t.data?.errorCode == ApiErrorCode.LG_W_CUS0472.name) {
                        _uiEvent.emit(
                            G25OrderConfirmUiEvent.NavigateToG71(
                                G71GeneralMessagePattern.P002
                            )
                        )
                        Timber.d(t.data?.errorCode)
                    } else if (t.data?.errorCode == ApiErrorCode.LG_W_CUS0483.name) {
                        _uiEvent.emit(
                            G25OrderConfirmUiEvent.NavigateToG71(
                                G71GeneralMessagePattern.P004
                            )
                        )
                        Timber.d(t.data?.errorCode)
                    } else {
                        _uiEvent.emit(G25OrderConfirmUiEvent.ApiError(t))
                    }
                }

                is SevenNowApiException.Conflict -> {
                    if (t.data?.errorCode == ApiErrorCode.LG_W_CUS0482.name) {
                        _uiEvent.emit(
                            G25OrderConfirmUiEvent.NavigateToG71(
                                G71GeneralMessagePattern.P003
                            )
                        )
                    } else {
                        _uiEvent.emit(G25OrderConfirmUiEvent.ApiError(t))
                    }
                }

                is SevenNowApiException.BadRequest -> {
                    // A token carried by the failed request, when present, is written to
                    // RamRepository before the error dialog. A missing token leaves RAM unchanged.
                    t.requestTransactionToken?.let {
                        val requestToken = it
                        ramRepository.updateTransactionToken(requestToken)
                    }
                    _uiEvent.emit(G25OrderConfirmUiEvent.G95UnexpectedErrorDialog)
                }

                else -> {
                    // A retry launches a new cancelOrderConfirm job rather than continuing this
                    // one. A failed check surfaces as ApiError.
                    retryCheck(t) {
                        cancelOrderConfirm(deliveryOrderId)
                    }.onFailure {
                        _uiEvent.emit(G25OrderConfirmUiEvent.ApiError(it))
                    }
                }
            }
            return@launch
        }
        _uiEvent.emit(G25OrderConfirmUiEvent.NavigateToG71(G71GeneralMessagePattern.P002))
    }

    fun changeOrder() {
        viewModelScope.launch {
            // Only an explicit true passes. False, null or missing confirmation data shows the
            // liquor dialog and stops before any request.
            if (uiState.value.orderConfirmationData?.liquorSaleableFlg != true) {
                _uiEvent.emit(G25OrderConfirmUiEvent.LiquorSaleableDialog)
                return@launch
            }
            try {
                // A missing order id, postal code, prefecture, store info or store number throws,
                // and the catch below turns that into UnKnown. Missing address parts become empty
                // strings. deliveryOrderId must stay the first argument, because its !!
                // smart-casts deliveryOrder to non-null for the later arguments, as storeInfo!!
                // does for storeNo.
                val reorderRequest = uiState.value.orderConfirmationData!!.run {
                    ReorderRequest(
                        deliveryOrderId = deliveryOrder?.deliveryOrderId!!,
                        postalCode = deliveryOrder.postalCode!!,
                        prefectures = deliveryOrder.prefectures!!,
                        address1 = deliveryOrder.address1 ?: "",
                        address2 = deliveryOrder.address2 ?: "",
                        address3 = deliveryOrder.address3 ?: "",
                        address4 = deliveryOrder.address4 ?: "",
                        address5 = deliveryOrder.address5 ?: "",
                        storeInfo = storeInfo!!,
                        storeNo = storeInfo.storeNo!!,
                        deliveryLatitude = deliveryOrder.deliveryLatitude,
                        deliveryLongitude = deliveryOrder.deliveryLongitude
                    )
                }
                val response = changeOrderRequest(reorderRequest)
                if (response) {
                    // The new store is written to RamRepository before navigating home, so
                    // ramStoreName and ramStoreNo report it from then on.
                    uiState.value.orderConfirmationData?.storeInfo?.let { storeInfo ->
                        ramRepository.updateEnterStoreInfo(storeInfo)
                    }
                    _uiEvent.emit(G25OrderConfirmUiEvent.NavigateToG07Home)
                }
            } catch (e: Throwable) {
                _uiEvent.emit(G25OrderConfirmUiEvent.UnKnown(e))
            }
        }
    }

    /**
     * Order of steps: logout API, RAM clear, then session token delete. A throw at any step,
     * including the local ones after a successful API call, lands in the catch.
     */
    internal fun logoutRequest(errorCode: String): Job = viewModelScope.launch {
        try {
            memberRepository.logoutRequest()
            updateRam()
            memberRepository.deleteAppSessionToken()
            _uiEvent.emit(G25OrderConfirmUiEvent.NavigateToG04Screen(errorCode, logoutFlag = true))
        } catch (t: Throwable) {
            Timber.d("API_CME005 onFailure $t")
            if (t is SevenNowApiException.BadRequest) {
                // This bad request code is handled like a successful logout: RAM and the session
                // token are cleared, and navigation proceeds with logoutFlag. Any other bad
                // request only shows the error dialog and keeps the session.
                if (t.hasErrorCode(ApiErrorCode.LG_W_7ID2204)) {
                    updateRam()
                    memberRepository.deleteAppSessionToken()
                    _uiEvent.emit(
                        G25OrderConfirmUiEvent.NavigateToG04Screen(
                            errorCode,
                            logoutFlag = true
                        )
                    )
                    Timber.d(t)
                } else {
                    _uiEvent.emit(G25OrderConfirmUiEvent.G95UnexpectedErrorDialog)
                    Timber.d(t)
                }
            } else {
                retryCheck(t) {
                    logoutRequest(errorCode)
                }.onFailure {
                    _uiEvent.emit(G25OrderConfirmUiEvent.ApiError(it))
                }
            }
        }
    }

    private fun updateRam() {
        ramRepository.clearDeliveryListItem()
        ramRepository.clearEnterStoreInfo()
        ramRepository.clearMemberInfo()
        ramRepository.clearPurchaseConfirmScreenInputData()
    }

    fun updateIsOrderConfirmFixProcessing(flag: Boolean) {
        _uiState.update { it.copy(isOrderConfirmFixProcessing = flag) }
    }

    fun updateRamKarteViewItem() {
        ramRepository.updateKarteScreenIdForViewItem(value = "g25")
        ramRepository.updateKarteShelfIdForViewItem(value = "")
    }

    /**
     * The RAM points flag is updated synchronously before the refetch, so the usePoints copied
     * below already reflects it. A failed refetch emits ApiError and leaves the state unchanged. A
     * null result clears subtotalInfo and paymentAmount, and nothing changes while
     * orderConfirmationData is null.
     */
    fun updatePaymentAreaWhenPopBackFromG23(deliveryOrderId: String) =
        viewModelScope.launch {
            updateRAMByUsePointClearFlg()
            val orderConfirmation = try {
                getOrderConfirmation(deliveryOrderId, null, true)
            } catch (t: Throwable) {
                _uiEvent.emit(G25OrderConfirmUiEvent.ApiError(t))
                return@launch
            }
            _uiState.update {
                it.copy(
                    orderConfirmationData = it.orderConfirmationData?.copy(
                        usePoints = ramRepository.purchaseConfirmScreenInputData.usePoints,
                        subtotalInfo = orderConfirmation?.subtotalInfo,
                        paymentAmount = orderConfirmation?.paymentAmount,
                    )
                )
            }
        }

    // With the clear flag set the used points are reset; otherwise the flag is set.
    fun updateRAMByUsePointClearFlg() {
        // Trace: with the flag false, the first call only sets it and keeps usePoints; each later
        // call sees true and zeroes usePoints. This method never sets the flag back to false.
        if (ramRepository.purchaseConfirmScreenInputData.usePointClearFlag) {
            ramRepository.updatePurchaseConfirmScreenInputData(
                ramRepository.purchaseConfirmScreenInputData.copy(
                    usePoints = 0
                )
            )
        } else {
            ramRepository.updatePurchaseConfirmScreenInputData(
                ramRepository.purchaseConfirmScreenInputData.copy(
                    usePointClearFlag = true
                )
            )
        }
    }

    /**
     * Writes the same key that init reads, so the value persists in saved state across view model
     * recreation.
     */
    fun setShowG89Flag(value: Boolean) {
        savedStateHandle["showG89"] = value
    }

    /**
     * onSuccess runs only when the receipt request returns normally. Internal error SC_W_CSA2273
     * goes to the system error web page, and any other failure goes to ApiError; both paths return
     * early.
     */
    fun makingReceipt(
        deliveryOrderId: String,
        onSuccess: () -> Unit
    ) = viewModelScope.launch {
        try {
            orderRepository.makingReceipt(deliveryOrderId)
        } catch (throwable: Throwable) {
            if (throwable is SevenNowApiException.InternalError &&
                throwable.data?.errorCode == ApiErrorCode.SC_W_CSA2273.name
            ) {
                _uiEvent.emit(G25OrderConfirmUiEvent.NavigateToG84WebView(getCustomerSystemErrorUrlUseCase(null)))
                Timber.d(throwable)
            } else {
                _uiEvent.emit(G25OrderConfirmUiEvent.ApiError(throwable))
                Timber.d(throwable)
            }
            return@launch
        }
        onSuccess()
    }
}
