/*
 * Backs the screen for changing an order's payment method: it keeps one immutable UI state in a
 * StateFlow and sends one-off screen actions (dialogs, scrolling, navigation, errors) through a
 * shared flow that replays the latest event. Credit-card payment goes from a CVV length check, to
 * token creation in the web view, to the card validity check and a confirm dialog;
 * fixPaymentMethod then submits the choice and saves it locally. Bad-request failures are mapped
 * by their first error code to a notification message and card-list changes, while other errors go
 * through retryCheck before becoming an ApiError event. Card order, selected index, CVV inputs and
 * the failed-auth sequence number are shared state that several handlers rewrite together, so a
 * card's sequence number must be read before a reorder shifts the indexes.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetPaymentTextUseCase
import jp.co.sellalix.netcvs.customer.core.model.ChangePaymentFixRequest
import jp.co.sellalix.netcvs.customer.core.model.FixPaymentMethodRequest
import jp.co.sellalix.netcvs.customer.core.model.RegisteredCreditCard
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.applyCardLockFlag
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.isCardLocked
import jp.co.sellalix.netcvs.customer.core.model.sortSelectedItemAtTop
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.usecase.CreatePaygentConnectionWebViewUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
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

@Suppress("TooManyFunctions")
class G26ChangePaymentMethodViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val orderRepository: OrderRepository,
    internal val memberRepository: MemberRepository,
    private val propertyRepository: PropertyRepository,
    internal val ramRepository: RamRepository,
    internal val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
    private val createPaygentConnectionWebViewUseCase: CreatePaygentConnectionWebViewUseCase,
    internal val retryCheck: RetryCheck,
    private val getPaymentTextUseCase: GetPaymentTextUseCase
) : ViewModel() {
    /**
     * Single source of screen state; every change goes through update or copy, so a reader of
     * uiState.value always sees a whole snapshot.
     */
    internal val _uiState = MutableStateFlow(G26ChangePaymentMethodUiState())
    val uiState: StateFlow<G26ChangePaymentMethodUiState> = _uiState.asStateFlow()

    /**
     * Replay of 1 keeps the latest event for a collector that subscribes later, so the login guide
     * dialog emitted from init still reaches a screen that starts collecting afterwards; the same
     * replay can hand the last event to a collector that re-subscribes.
     */
    internal val _uiEvent = MutableSharedFlow<G26UiEvent>(1)
    internal val uiEvent: SharedFlow<G26UiEvent> = _uiEvent.asSharedFlow()

    /**
     * String loading is launched first and runs asynchronously, so strResMap and paymentText may
     * still be empty while the screen first renders.
     */
    init {
        // 文言の初期化
        getStringResource(StringResourceG26.values().toList())
        // The flag lives in SavedStateHandle, written by setShowG89Flag, so it outlasts process
        // recreation; a missing value counts as false.
        if (savedStateHandle.get<Boolean>("showG89") == true) {
            viewModelScope.launch {
                _uiEvent.emit(G26UiEvent.LoginGuideDialog)
            }
        }
    }

    /**
     * 選択された支払い方法で支払い方法を確定する
     */
    fun fixPaymentMethod(deliveryOrderId: String, isDialogEvent: G26ConfirmDialog, openUri: (String) -> Unit): Job {
        // The card sequence number is resolved from the selected index before the request, because
        // the failure path calls moveTopErrorCredit, which reorders the list and clears the
        // selection.
        return viewModelScope.launch {
            val currentState = uiState.value
            val paymentMethod: ChangePaymentFixRequest.PaymentMethodCode = getPaymentMethodCode(currentState.paymentRadioButtonState)
            // Example: selectedCreditCardIndex 1 with cards [A, B] yields B's sequence number; no
            // selection or an index past the end yields null.
            val creditCardSeqNo = currentState.selectedCreditCardIndex?.let { index ->
                currentState.paymentChange.registeredCreditCardList?.getOrNull(index)?.creditCardSeqNo
            }

            runCatching {
                // Sends the change with the stored token, then opens the payment page or goes to
                // G30; creditCardSeqNo is still needed below for the local save and for error handling.
                fixPaymentMethodAndNavigate(deliveryOrderId, this@G26ChangePaymentMethodViewModel, isDialogEvent, openUri)
            }.onSuccess {
                // Runs only after a successful change, saving the enum name of the method and,
                // when present, the card sequence number.
                updateG26LocalDb(paymentMethod.name, creditCardSeqNo)
            }.onFailure { error ->
                Timber.d(error)
                // Bad requests are not retried: the failed card is moved to the top first, and
                // then only the first error code picks the message; an empty code list leaves just
                // the reorder.
                if (error is SevenNowApiException.BadRequest) {
                    moveTopErrorCredit()
                    error.errorCodeList.firstOrNull()?.let { errorCode ->
                        fixPaymentMethodErrorMessage(errorCode, creditCardSeqNo)
                    }
                } else {
                    // retryCheck receives a lambda that starts the whole flow again with the same
                    // arguments and re-reads the current UI state; when retryCheck itself fails,
                    // the failure becomes an ApiError event.
                    retryCheck(error) {
                        fixPaymentMethod(deliveryOrderId, isDialogEvent, openUri)
                    }.onFailure {
                        _uiEvent.emit(G26UiEvent.ApiError(it))
                    }
                }
            }
        }
    }

    /**
     * 支払い方法の変更APIを呼び出し、 支払い方法の変更情報を返却する
     */
    internal suspend fun fixPaymentMethod(
        deliveryOrderId: String,
        paymentMethod: ChangePaymentFixRequest.PaymentMethodCode,
        requestTransactionToken: String?,
        creditCardSeqNo: Int?
    ): FixPaymentMethodRequest = suspendCoroutine { continuation ->
        // viewModelScope上で実行し、結果を呼び出し元へ返す
        viewModelScope.launch {
            // resumeWith hands the caller either the repository result or the caught exception, so
            // an API error is thrown at the suspension point of the suspend caller.
            continuation.resumeWith(
                runCatching {
                    // With no token passed, the token kept in ramRepository is used and no card
                    // sequence number is set; with a token, the given sequence number is sent with
                    // it.
                    val changePaymentFixRequest = when (requestTransactionToken) {
                        null -> {
                            ChangePaymentFixRequest(
                                deliveryOrderId = deliveryOrderId,
                                paymentMethod = paymentMethod,
                                requestTransactionToken = ramRepository.transactionToken ?: ""
                            )
                        }
                        else -> {
                            ChangePaymentFixRequest(
                                deliveryOrderId = deliveryOrderId,
                                creditCardSeqNo = creditCardSeqNo,
                                paymentMethod = paymentMethod,
                                requestTransactionToken = requestTransactionToken
                            )
                        }
                    }
                    orderRepository.fixPaymentMethod(changePaymentFixRequest)
                }
            )
        }
    }

    /**
     * PaygentConnectionWebViewのインスタンスを作成する
     */
    suspend fun createPaygentConnectionWebView(context: Context): PaygentConnectionWebView {
        // All three callbacks emit ScrollToTop, each in its own launched coroutine, so the use
        // case can call them from outside a coroutine.
        return createPaygentConnectionWebViewUseCase(
            context,
            { viewModelScope.launch { _uiEvent.emit(G26UiEvent.ScrollToTop) } },
            { viewModelScope.launch { _uiEvent.emit(G26UiEvent.ScrollToTop) } },
            { viewModelScope.launch { _uiEvent.emit(G26UiEvent.ScrollToTop) } }
        )
    }

    /**
     * 利用可能なクレジットカードと入力されたCVVを検証
     */
    fun checkCreditCardValidity(deliveryOrderId: String, cvvToken: String): Job {
        // The returned Job ends once checkCreditCard has launched its own coroutine, not when the
        // validity check finishes; results arrive as uiEvent emissions.
        return viewModelScope.launch {
            val currentState = uiState.value
            val selectedCreditCardSeqNo = currentState.selectedCreditCardIndex?.let { index ->
                currentState.paymentChange.registeredCreditCardList?.getOrNull(index)?.creditCardSeqNo
            }
            // checkCreditCard is called on this snapshot, so its error handling works from the
            // card list as it was when the check started.
            currentState.checkCreditCard(deliveryOrderId, selectedCreditCardSeqNo, cvvToken)
        }
    }

    fun clearInputtedCreditCvvList() {
        // Keeps the list size and replaces each entry with an empty string, so CVV fields stay
        // aligned by index with the card list.
        _uiState.update { currentState ->
            val newCreditCvv = uiState.value.inputtedCreditCvvList.map { "" }
            currentState.copy(inputtedCreditCvvList = newCreditCvv)
        }
    }

    fun setShowG89Flag(value: Boolean) {
        savedStateHandle["showG89"] = value
    }

    fun updateUiState(update: (G26ChangePaymentMethodUiState) -> G26ChangePaymentMethodUiState) {
        _uiState.update(update)
    }

    // update creditCvv when value input creditCvv field
    fun updateCreditCvv(creditCvv: String, index: Int) {
        // An index outside the list is ignored and the list is written back unchanged; for
        // example, with two fields, index 5 changes nothing.
        val tempList = uiState.value.inputtedCreditCvvList.toMutableList()

        if (index in tempList.indices) {
            tempList[index] = creditCvv
        }

        _uiState.update { currentState ->
            currentState.copy(inputtedCreditCvvList = tempList)
        }
    }

    /*
    * 登録されているクレジットカードの選択状態を更新する
    * */
    fun onClickAllCreditCardRadioButton(index: Int) {
        // The error flag is turned on only when a card has failed auth, the previous selection was
        // index 0 (where a failed card is placed after reordering) and the user picks another
        // card; otherwise the flag keeps its value.
        _uiState.update { value ->
            value.copy(
                selectedCreditCardIndex = index,
                isErrorCardDisplayed =
                if ((uiState.value.paymentChange.creditCardSeqNoThatFailedAuth != null) &&
                    (uiState.value.selectedCreditCardIndex == 0) &&
                    (index != 0)
                ) {
                    true
                } else {
                    uiState.value.isErrorCardDisplayed
                }
            )
        }
    }

    fun onClickPaymentMethodRadioButton(paymentMethodRadioButtonState: PaymentMethodRadioButtonState) {
        // Tapping the method already selected does nothing; a real change shows the card error
        // area and hides the tab layout.
        if (uiState.value.paymentRadioButtonState != paymentMethodRadioButtonState) {
            _uiState.update { value ->
                value.copy(
                    paymentRadioButtonState = paymentMethodRadioButtonState,
                    isErrorCardDisplayed = true,
                    isShowPaymentTabLayout = false
                )
            }
        }
    }

    /**
     * 支払い方法、クレジットカードの連番をDBに保存する
     */
    suspend fun updateG26LocalDb(selectedPaymentMethod: String?, creditCardSeqNo: Int?) {
        // The method is saved before the card number, so if the second save fails, the method save
        // stays in place; any failure emits NavigateToG84 with the error URL from the use case
        // called with null.
        runCatching {
            selectedPaymentMethod?.let {
                orderRepository.savePreviousPaymentMethod(it)
            }

            if (creditCardSeqNo != null) {
                orderRepository.savePreviousCreditCardSequence(creditCardSeqNo)
            }
        }.onFailure {
            val customerSystemErrorUrl = getCustomerSystemErrorUrlUseCase(null)
            _uiEvent.emit(
                G26UiEvent.NavigateToG84(customerSystemErrorUrl)
            )
        }
    }

    /**
     * Strings and the payment text are set in one update, so the screen sees both together.
     */
    private fun getStringResource(strResList: List<StringResource>): Job = viewModelScope.launch {
        val strRes = propertyRepository.getStringResources(strResList)
        _uiState.update {
            it.copy(
                strResMap = strRes,
                paymentText = getPaymentTextUseCase()
            )
        }
    }

    internal fun getPaymentMethodCode(paymentStatue: PaymentMethodRadioButtonState?): ChangePaymentFixRequest.PaymentMethodCode {
        // A null state or any state other than the three named wallets maps to CreditCard.
        return when (paymentStatue) {
            PaymentMethodRadioButtonState.SelectPayPay -> ChangePaymentFixRequest.PaymentMethodCode.PayPay
            PaymentMethodRadioButtonState.SelectDPay -> ChangePaymentFixRequest.PaymentMethodCode.DPay
            PaymentMethodRadioButtonState.SelectAuPay -> ChangePaymentFixRequest.PaymentMethodCode.AuPay
            else -> ChangePaymentFixRequest.PaymentMethodCode.CreditCard
        }
    }

    /**
     * クレジットカードのアクティブカードをリストのトップにソートする
     */
    internal fun sortSelectedCreditCardAtTop(
        selectedCreditCardSeqNo: Int?,
        showSelectedCreditCardError: Boolean = true
    ) {
        // The snapshot is read once, so the reordered list and the new selected index come from
        // the same list.
        val value = uiState.value
        val registeredCreditCardList = value.paymentChange.registeredCreditCardList?.sortSelectedItemAtTop(selectedCreditCardSeqNo)
        // With showSelectedCreditCardError false, the failed-auth sequence number is cleared
        // rather than set; the selection is recomputed from the reordered list and the member
        // info, not kept from before.
        _uiState.update { state ->
            state.copy(
                paymentChange = value.paymentChange.copy(
                    registeredCreditCardList = registeredCreditCardList,
                    creditCardSeqNoThatFailedAuth = if (showSelectedCreditCardError) selectedCreditCardSeqNo else null
                ),
                selectedCreditCardIndex = registeredCreditCardList.getAvailableCreditCardIndex(value.sevenIdMemberInfo),
                isErrorCardDisplayed = false
            )
        }
    }

    /**
     * カードのロック状態を画面に反映し、選択中のカードが利用可能かを返す
     */
    internal suspend fun SevenIdMemberInfo.updateCreditCardLockedState(): Boolean {
        // A client-wide lock blocks every card, so the CVVs are cleared and false is returned
        // without checking individual cards.
        if (depositCreditInfoApi?.creditCardInfo?.clientLockFlg == true) {
            setCreditCardLockedErrorMsgForClientLock()
            clearInputtedCreditCvvList()
            return false
        }

        // No card carries a lock flag, or the deposit info or card info is missing: nothing is
        // reordered and true is returned.
        if (depositCreditInfoApi?.cardInfo?.any { it.cardLockFlag } != true) {
            return true
        }

        val depositCreditInfo = depositCreditInfoApi
        // The sequence number is resolved before sorting, because sorting moves cards and
        // recomputes selectedCreditCardIndex.
        val selectedCreditCardSeqNo = with(uiState.value) {
            val selectedIndex = selectedCreditCardIndex
            if (selectedIndex != null) {
                paymentChange.registeredCreditCardList?.getOrNull(selectedIndex)?.creditCardSeqNo
            } else {
                null
            }
        }
        sortSelectedCreditCardAtTop(selectedCreditCardSeqNo, false)

        // Example: selected card sequence 3 is locked, so the message for a locked card is shown,
        // the CVVs are cleared and false is returned; with no selection the result depends on
        // isCardLocked given null.
        val isSelectedCardLocked = depositCreditInfo?.isCardLocked(selectedCreditCardSeqNo) == true

        if (isSelectedCardLocked) {
            setCreditCardLockedErrorMsgForCardLock()
            clearInputtedCreditCvvList()
        }

        return !isSelectedCardLocked
    }

    internal suspend fun G26ChangePaymentMethodUiState.checkCreditCard(
        deliveryOrderId: String,
        selectedCreditCardSeqNo: Int?,
        cvvToken: String
    ) {
        // Launched in viewModelScope, so the suspend caller does not wait for the API call or its
        // error handling.
        viewModelScope.launch {
            runCatching {
                orderRepository.checkCreditCardValidity(
                    deliveryOrderId,
                    selectedCreditCardSeqNo ?: 0,
                    cvvToken
                )
            }.onSuccess {
                // A valid card and CVV lead only to the confirm dialog; the payment change itself
                // is sent later through fixPaymentMethod.
                _uiEvent.emit(G26UiEvent.CreditCardPaymentPaymentConfirmDialog)
            }.onFailure { error ->
                Timber.d(error)
                // CVVs are cleared on every failure, before the error type is checked, because the
                // token used was built from them.
                clearInputtedCreditCvvList()

                when (error) {
                    is SevenNowApiException.BadRequest -> {
                        // Every bad request first moves the checked card to the top and records it
                        // as the failed-auth card; the branches below then decide the message and
                        // the isUnAvailableCard flag.
                        sortSelectedCreditCardAtTop(selectedCreditCardSeqNo, showSelectedCreditCardError = true)

                        when (error.errorCodeList.firstOrNull()) {
                            ApiErrorCode.LG_W_CUS0365 -> {
                                _uiState.update { value ->
                                    value.copy(
                                        isUnAvailableCard = true
                                    )
                                }

                                updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_033)
                            }

                            ApiErrorCode.LG_W_CUS2509 -> {
                                _uiState.update { value ->
                                    value.copy(
                                        isUnAvailableCard = false
                                    )
                                }

                                updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_053)
                            }

                            ApiErrorCode.LG_W_CUS0366 -> {
                                _uiState.update { value ->
                                    value.copy(
                                        isUnAvailableCard = true
                                    )
                                }

                                updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_034)
                            }

                            ApiErrorCode.LG_W_CUS0388 -> {
                                _uiState.update { value ->
                                    value.copy(
                                        isUnAvailableCard = true
                                    )
                                }

                                updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_035)
                            }

                            ApiErrorCode.LG_W_CUS0362 -> {
                                _uiState.update { value ->
                                    value.copy(
                                        isUnAvailableCard = false
                                    )
                                }

                                updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_026)
                            }

                            ApiErrorCode.LG_W_CUS2213 -> {
                                setCreditCardLockedErrorMsgForClientLock()
                            }

                            ApiErrorCode.LG_W_CUS2216 -> {
                                _uiState.update { value ->
                                    value.copy(
                                        isUnAvailableCard = false
                                    )
                                }

                                updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_046)
                            }

                            ApiErrorCode.LG_W_CUS2214, ApiErrorCode.LG_W_CUS2510 -> {
                                // Rebuilt from the paymentChange of the snapshot the check started
                                // with: the card is moved to the top and marked locked, and the
                                // selection is cleared so the locked card cannot be submitted.
                                val registeredCreditCardList = this@checkCreditCard.paymentChange.registeredCreditCardList
                                    ?.sortSelectedItemAtTop(selectedCreditCardSeqNo)
                                    ?.applyCardLockFlag(selectedCreditCardSeqNo)
                                _uiState.update { value ->
                                    value.copy(
                                        paymentChange = this@checkCreditCard.paymentChange.copy(
                                            registeredCreditCardList = registeredCreditCardList
                                        ),
                                        selectedCreditCardIndex = null,
                                        isUnAvailableCard = false
                                    )
                                }

                                updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_029)
                            }

                            ApiErrorCode.LG_W_7ID2205, ApiErrorCode.LG_W_7ID2207 -> {
                                // Local member data and the session token are cleared before
                                // navigating to G04, which receives the API error code and the
                                // logout flag.
                                clearLocalMemberInfo()

                                _uiEvent.emit(G26UiEvent.NavigateToG04Screen(errorType = error.errorCode, logoutFlag = true))
                            }

                            else -> {
                                _uiEvent.emit(G26UiEvent.UnexpectedError)
                            }
                        }
                    }

                    is SevenNowApiException.InternalError -> {
                        _uiEvent.emit(G26UiEvent.UnexpectedError)
                    }

                    else -> {
                        retryCheck(error) {
                            // The retry calls checkCreditCard on the same snapshot with the same
                            // CVV token, so the request is sent again unchanged.
                            this@checkCreditCard.checkCreditCard(deliveryOrderId, selectedCreditCardSeqNo, cvvToken)
                        }.onFailure {
                            _uiEvent.emit(G26UiEvent.ApiError(it))
                        }
                    }
                }
            }
        }
    }

    /**
     * This returns once loading has succeeded; a failure is emitted as an event, not thrown, and
     * leaves the call suspended.
     */
    suspend fun initPaymentChange(deliveryOrderId: String, screenArgMessage: StringResourceG26?) {
        // viewModelScope上で初期化処理を行い、完了を待つ
        suspendCoroutine<Unit> { continuation ->
            viewModelScope.launch {
                // The notification message is set before loading starts, so a message passed in
                // from the previous screen shows during loading.
                screenArgMessage?.let { updateNotificationMessageId(it) }
                // The incomm URL is loaded before the main init call, and its failure is not
                // caught here.
                getPropertyIncommUrl()
                // The COR019 call, its error branches and the resume on success stand in the
                // fragment file.
                initPaymentChangeSuspend(deliveryOrderId, continuation, screenArgMessage)
            }
        }
    }

    suspend fun getPropertyIncommUrl() {
        // A missing property is stored as an empty string, so incommUrl is never null.
        val url = propertyRepository.getProperty("incomm.url") ?: ""
        _uiState.update { value ->
            value.copy(
                incommUrl = url
            )
        }
    }

    /**
     * Fire-and-forget: the returned Job is the only way to wait for the two RAM updates.
     */
    internal fun SevenIdMemberInfo.updateRam(): Job = viewModelScope.launch {
        ramRepository.updateAgeType(ageType)
        ramRepository.updateCommonMemberIdHash(commonMemberIdHash)
    }

    internal fun moveTopErrorCredit() {
        // Keeps the earlier failed-auth sequence number when no card is selected.
        var creditCardSeqNoThatFailedAuth = uiState.value.paymentChange.creditCardSeqNoThatFailedAuth
        val tempList = ArrayList<RegisteredCreditCard>()

        // Example: cards [A, B, C] with index 2 selected become [C, A, B] and C's sequence number
        // is recorded; with no selection the order is kept.
        uiState.value.paymentChange.registeredCreditCardList?.forEachIndexed { atIndex, item ->
            val selectCard = uiState.value.selectedCreditCardIndex

            when {
                selectCard == null -> {
                    tempList.add(item)
                }

                atIndex == selectCard -> {
                    creditCardSeqNoThatFailedAuth = item.creditCardSeqNo
                    tempList.add(0, item)
                }

                else -> {
                    tempList.add(item)
                }
            }
        }

        // The selection is cleared because indexes no longer match the reordered list; the CVVs
        // are cleared afterward for the same reason.
        _uiState.update { value ->
            value.copy(
                paymentChange = uiState.value.paymentChange.copy(
                    registeredCreditCardList = tempList,
                    creditCardSeqNoThatFailedAuth = creditCardSeqNoThatFailedAuth
                ),
                selectedCreditCardIndex = null,
                isErrorCardDisplayed = false
            )
        }

        clearInputtedCreditCvvList()
    }

    internal suspend fun setCreditCardLockedErrorMsgForClientLock() {
        // isUnAvailableCard false together with isErrorClientLocked true lets the screen tell a
        // client lock apart from an unusable card.
        _uiState.update { value ->
            value.copy(
                isUnAvailableCard = false,
                isErrorClientLocked = true
            )
        }
        updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_028)
    }

    internal suspend fun setCreditCardLockedErrorMsgForCardLock() {
        // The selection is dropped so the locked card is not left selected, and the locked-card
        // message is shown.
        _uiState.update { value ->
            value.copy(
                selectedCreditCardIndex = null,
                isUnAvailableCard = false
            )
        }
        updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_029)
    }

    internal suspend fun updateNotificationMessageIdAndScrollToTop(id: StringResourceG26) {
        // State is set before the event is emitted, so the screen scrolls to a message that is
        // already in place.
        _uiState.update { value ->
            value.copy(
                notificationMessageId = id
            )
        }
        _uiEvent.emit(G26UiEvent.ScrollToTop)
    }

    /**
     * Sets the message without a scroll event, for use before the screen is shown.
     */
    fun updateNotificationMessageId(stringId: StringResourceG26) {
        _uiState.update { value ->
            value.copy(
                notificationMessageId = stringId
            )
        }
    }

    /**
     * Clears the in-memory order and store data, resets the analytics subscription attributes,
     * then deletes the session token, leaving the member signed out locally.
     */
    internal suspend fun clearLocalMemberInfo() {
        ramRepository.clearDeliveryListItem()
        ramRepository.clearEnterStoreInfo()
        ramRepository.updateCommonMemberIdHash(null)
        ramRepository.clearPurchaseConfirmScreenInputData()
        DefaultKarteTracker.attribute(subscribeFair = false, subscribeCoupon = false)
        memberRepository.deleteAppSessionToken()
    }

    /**
     * Called after moveTopErrorCredit, so the selection is already cleared; the sequence number
     * passed in was read before that reorder.
     */
    internal suspend fun fixPaymentMethodErrorMessage(errorCode: ApiErrorCode, selectedCreditCardSeqNo: Int?) {
        when (errorCode) {
            ApiErrorCode.LG_W_CUS2139 -> {
                _uiState.update { value ->
                    value.copy(
                        isUnAvailableCard = false
                    )
                }

                updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_027)
            }

            ApiErrorCode.LG_W_CUS2216 -> {
                _uiState.update { value ->
                    value.copy(
                        isUnAvailableCard = false
                    )
                }

                updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_046)
            }

            ApiErrorCode.LG_W_CUS2213 -> {
                setCreditCardLockedErrorMsgForClientLock()
            }

            ApiErrorCode.LG_W_CUS2214 -> {
                // The lock flag is applied to the card that failed, and the card-lock message is
                // shown afterward.
                _uiState.update { value ->
                    value.copy(
                        paymentChange = value.paymentChange.copy(
                            registeredCreditCardList = value.paymentChange.registeredCreditCardList?.applyCardLockFlag(selectedCreditCardSeqNo)
                        ),
                        selectedCreditCardIndex = null,
                        isErrorCardDisplayed = false
                    )
                }

                setCreditCardLockedErrorMsgForCardLock()
            }

            else -> {
                // Any other code marks the card as unusable and shows the generic payment-change
                // failure message.
                _uiState.update { value ->
                    value.copy(
                        isUnAvailableCard = true
                    )
                }

                updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_030)
            }
        }
    }

    internal fun logoutRequest() {
        viewModelScope.launch {
            // The local clear and the navigation run only after the server logout succeeds; an
            // exception in either falls into onFailure.
            runCatching {
                memberRepository.logoutRequest()
                clearLocalMemberInfo()
                _uiEvent.emit(G26UiEvent.NavigateToG04Screen(logoutFlag = true))
            }.onFailure { error ->
                if (error is SevenNowApiException.BadRequest) {
                    // This error code is handled like a successful logout: local data is cleared
                    // and the user is sent to G04.
                    if (error.hasErrorCode(ApiErrorCode.LG_W_7ID2204)) {
                        clearLocalMemberInfo()
                        _uiEvent.emit(G26UiEvent.NavigateToG04Screen(logoutFlag = true))
                    } else {
                        _uiEvent.emit(G26UiEvent.UnexpectedError)
                    }
                } else {
                    // Non-bad-request errors retry the whole logout through retryCheck, and a
                    // failed retry check becomes an ApiError event.
                    retryCheck(error) {
                        logoutRequest()
                    }.onFailure {
                        _uiEvent.emit(G26UiEvent.ApiError(it))
                    }
                }
            }
        }
    }

    fun checkCreditCardAndCvvValidity(webView: PaygentConnectionWebView?, deliveryOrderId: String) {
        viewModelScope.launch {
            // 選択されたクレジットカードのインデックス取得と入力されたCVV
            val selectedIndex = uiState.value.selectedCreditCardIndex
            val inputtedCreditCvvList = uiState.value.inputtedCreditCvvList
            // With no selected card, or no CVV entry at that index, cvv is null, and null is not
            // in 3..4, so the error path below is taken.
            val cvv: String? = selectedIndex?.let { inputtedCreditCvvList.getOrNull(it) }
            // CVVの長さが3桁または4桁の場合のみ処理を続行
            if (cvv?.length !in 3..4) {
                // Example: "12" or no input shows the CVV error, scrolls up and clears the inputs;
                // "123" or "1234" goes on to token creation.
                _uiState.update { value ->
                    value.copy(
                        isErrorCardDisplayed = true,
                        isUnAvailableCard = false
                    )
                }
                updateNotificationMessageIdAndScrollToTop(StringResourceG26.CS_G26_053)
                clearInputtedCreditCvvList()
            } else {
                // Both properties are read as they are and passed to the web view, even when
                // missing.
                val merchantId = propertyRepository.getProperty("code.value.paygent.merchant.id")
                val tokenGenerateKey = propertyRepository.getProperty("code.value.paygent.token.generate.key")

                // CVVトークンの生成
                webView?.createCvvToken(
                    merchantId,
                    tokenGenerateKey,
                    cvv,
                    { cvvToken -> checkCreditCardValidity(deliveryOrderId, cvvToken) },
                    { clearInputtedCreditCvvList() }
                )
            }
        }
    }

    /**
     * Returns the FAQ URL property, or null when it is not set.
     */
    suspend fun getG84WebViewUrl(): String? {
        return propertyRepository.getProperty("faq.url")
    }

    suspend fun getMemberInfo(needMemberInfo: Boolean, needDepositInfo: Boolean): Result<Boolean> =
        suspendCoroutine { continuation ->
            // viewModelScope上で会員情報を取得し、結果を呼び出し元へ返す
            viewModelScope.launch {
                // fetchMemberInfo receives the continuation and resumes it with the result; the
                // caller stays suspended until that happens.
                fetchMemberInfo(this@G26ChangePaymentMethodViewModel, needMemberInfo, needDepositInfo, continuation)
            }
        }

    suspend fun karte() {
        // Login state is read at the moment of the call, and the store number and name come from
        // the store info kept in RAM, either of which may be null.
        val isLoggedIn = memberRepository.isLoggedIn()

        DefaultKarteTracker.view(
            screenName = "支払方法変更",
            isLoggedIn = isLoggedIn,
            storeNo = ramRepository.enterStoreInfo?.storeNo,
            storeName = ramRepository.enterStoreInfo?.storeName
        )
    }
}
