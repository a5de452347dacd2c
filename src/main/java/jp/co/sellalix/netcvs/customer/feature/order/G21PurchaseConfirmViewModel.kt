/*
 * Runs the purchase confirmation screen: one G21PurchaseConfirmUiState held in a StateFlow and
 * one-shot G21UiEvent values pushed through a SharedFlow that replays the latest event. At
 * construction it loads string resources, zoom, checkbox and fee settings, then re-raises any
 * dialog flagged in SavedStateHandle. The screen then calls initAfterInit, which either fetches
 * order, coupon and member data through repositories and use cases and rebuilds the inputs, or
 * refills the inputs from the RAM repository. User edits go into the state through the update
 * methods and are copied back to RAM by updateRamPurchaseConfirmScreenInputData. An order runs
 * checkCreditCardCvv, then issueSecurityCodeToken, which calls confirmGoodsStock once the web view
 * returns a token.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.UpdateLoginDeliveryAddressInfoRequest
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.ram.CorrectAddressInfo
import kotlin.coroutines.resume
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.extension.indexOfFirstOrNull
import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ConfirmG21GoodsStockUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G21WholeMessageAreaPattern
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21CheckBoxSettingUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21ErrorMessageToG20UseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG21OrderCustomerInfoUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetPaymentTextUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RefreshMemberInfoUseCase
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RestoreG21StoreAndCart
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateG21LocalDbUseCase
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.OrderCustomerInfo
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.model.ram.PurchaseConfirmScreenInputData
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.domain.applyGoodsStockInfo
import jp.co.sellalix.netcvs.customer.feature.order.usecase.CreatePaygentConnectionWebViewUseCase
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * Members marked internal are visible across the module; several handler objects built below are
 * given this instance (this@G21PurchaseConfirmViewModel) rather than single values.
 */
class G21PurchaseConfirmViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val orderRepository: OrderRepository,
    private val propertyRepository: PropertyRepository,
    private val couponRepository: CouponRepository,
    private val ramRepository: RamRepository,
    private val deliveryRepository: DeliveryRepository,
    private val createPaygentConnectionWebViewUseCase: CreatePaygentConnectionWebViewUseCase,
    internal val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
    private val refreshMemberInfoUseCase: RefreshMemberInfoUseCase,
    private val getG21OrderCustomerInfoUseCase: GetG21OrderCustomerInfoUseCase,
    private val updateG21LocalDbUseCase: UpdateG21LocalDbUseCase,
    private val restoreG21StoreAndCart: RestoreG21StoreAndCart,
    private val confirmG21GoodsStockUseCase: ConfirmG21GoodsStockUseCase,
    private val getG21ErrorMessageToG20UseCase: GetG21ErrorMessageToG20UseCase,
    internal val retryCheck: RetryCheck,
    private val getPaymentTextUseCase: GetPaymentTextUseCase,
    private val getG21CheckBoxSettingUseCase: GetG21CheckBoxSettingUseCase,
) : ViewModel() {
    companion object {
        const val UseScreenId = "g21"
    }

    /**
     * Every change goes through update, an atomic compare-and-set that may run its lambda more
     * than once under contention, so values computed inside an update lambda can be computed
     * again.
     */
    internal val _uiState = MutableStateFlow(G21PurchaseConfirmUiState.loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Replay of 1 hands the latest event to a collector that subscribes later, for example after
     * the screen is rebuilt, until clearUiEventCache drops it. With no collector, each emit
     * replaces the replayed value, so only the newest event is kept.
     */
    internal val _uiEvent = MutableSharedFlow<G21UiEvent>(1)
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Only getStringResource is awaited. The zoom, checkbox and fee loaders each launch their own
     * job and return, so they run alongside the dialog checks below and may finish after them.
     */
    init {
        viewModelScope.launch {
            // Loads both enum sets in one request, so strResMap holds the G21 keys and the G93
            // keys together.
            getStringResource(StringResourceG21.values().toList() + StringResourceG93.values().toList())

            getInitZoomValue()

            getCheckBoxConfirmAreaDisplayValue()

            getCigaretteDeliveryFee()

            // When both saved flags are true, only the G89 dialog is raised. The flags are written
            // by setShowG89Flag and setShowCodePaymentDialogFlag, so a dialog that was open comes
            // back after the state is restored.
            if (savedStateHandle.get<Boolean>("showG89") == true) {
                _uiEvent.emit(G21UiEvent.G89LoginInductionDialog)
            } else if (savedStateHandle.get<Boolean>("showNowCodePayingDialog") == true) {
                _uiEvent.emit(G21UiEvent.NowCodePayingDialog(true, null, null, null))
            }
        }
    }

    /**
     * Stores the use case result as it is; the returned Job is not awaited by init.
     */
    private fun getCheckBoxConfirmAreaDisplayValue(): Job = viewModelScope.launch {
        _uiState.update {
            it.copy(isDisplayCheckBoxConfirmArea = getG21CheckBoxSettingUseCase())
        }
    }

    /**
     * Falls back to an empty string when the code master row or its second value is missing, so
     * the state never holds null here.
     */
    private fun getCigaretteDeliveryFee(): Job = viewModelScope.launch {
        _uiState.update {
            it.copy(
                cigaretteDeliveryFee = propertyRepository.getCodeMasterRow("0086")?.codeValue2 ?: ""
            )
        }
    }

    /**
     * On failure, retryCheck decides whether to retry. Its retry block calls this function again
     * with the same flag, so every retry goes through the same catch path, and an ApiError event
     * is emitted only when retryCheck itself reports failure. On success only boxCouponInfoList
     * changes.
     */
    internal suspend fun getCouponBox(isNavigating: Boolean = false) {
        runCatching {
            val boxCouponInfoList = couponRepository.getBoxCouponInfoList(isNavigating)
            _uiState.update { it.copy(boxCouponInfoList = boxCouponInfoList) }
        }.onFailure { throwable ->
            retryCheck(throwable) {
                getCouponBox(isNavigating)
            }.onFailure { retryError ->
                _uiEvent.emit(G21UiEvent.ApiError(retryError))
            }
        }
    }

    /**
     * Any value outside the four mapped strings, or a missing value, gives null, which leaves no
     * payment method preselected.
     */
    private suspend fun getDefaultPaymentMethod(): PaymentMethodRadioButtonState? {
        return when (propertyRepository.getCodeMasterValue1("0108")) {
            "paypay" -> PaymentMethodRadioButtonState.SelectPayPay
            "creditCard" -> PaymentMethodRadioButtonState.SelectCreditCard
            "dPay" -> PaymentMethodRadioButtonState.SelectDPay
            "auPay" -> PaymentMethodRadioButtonState.SelectAuPay
            else -> null
        }
    }

    /**
     * ローディング待ち時間を取得する
     */
    internal fun getDelayTime(startTime: Long): Long {
        // Elapsed milliseconds since startTime, taken from the monotonic nanoTime clock, so
        // changes to the wall clock do not affect it.
        val time = (System.nanoTime() - startTime) / 1_000_000
        // Returns what is left of a one-second minimum. Example: 350 ms elapsed gives 650; 1000 ms
        // or more gives 0.
        return if (time >= 1000) 0 else 1000 - time
    }

    private fun getInitZoomValue(): Job = viewModelScope.launch {
        //取得値の許容範囲
        val zoomValueMax = 21.0f
        val zoomValueMin = 2.0f
        //この値以下の場合はこの値に切り上げる
        val zoomValueLowerLimit = 2.1f
        // Traced: "5.0" gives 5.0; "2.05" is raised to 2.1; "21.0" stays 21.0; "1.5" or "25" fall
        // outside 2.0..21.0 and become null; text that does not parse, or a missing value, also
        // gives null, and null then falls back to DefaultInitZoomFor0194.
        val codeVal1 = propertyRepository.getCodeMasterValue1("0194")
        val maxZoomValue = codeVal1?.toFloatOrNull()?.let {
            when {
                it < zoomValueMin || it > zoomValueMax -> null
                // Takes in both 2.0 and 2.1 exactly. Example: 2.0 gives 2.1.
                it >= zoomValueMin && it <= zoomValueLowerLimit -> zoomValueLowerLimit
                else -> it
            }
        } ?: DefaultInitZoomFor0194 //デフォルト値
        _uiState.update { it.copy(currentZoomValue = maxZoomValue) }
    }

    /**
     * Fetches the order and customer data through the use case, which reports problems as events
     * through the callback. A null result returns at once and leaves the state unchanged.
     * Otherwise it writes the data and error messages, updates the local DB, asks for a scroll,
     * waits, writes the totals, and ends with at most one dialog.
     */
    private suspend fun getOrderCustomerInfo(
        codePaymentManagementNo: String?,
        cartRestorePopupFlg: String?,
        isNavigating: Boolean = false
    ) {
        val orderCustomerInfo = getG21OrderCustomerInfoUseCase(
            codePaymentManagementNo,
            cartRestorePopupFlg,
            isNavigating
        ) { uiEvent ->
            when (uiEvent) {
                // Each use case event is passed on as the matching screen event; no other handling
                // happens here.
                GetG21OrderCustomerInfoUseCase.UiEvent.G95UnexpectedErrorDialog -> _uiEvent.emit(G21UiEvent.G95UnexpectedErrorDialog)
                is GetG21OrderCustomerInfoUseCase.UiEvent.ApiError -> _uiEvent.emit(G21UiEvent.ApiError(uiEvent.throwable))
                is GetG21OrderCustomerInfoUseCase.UiEvent.NavigateToG71 -> _uiEvent.emit(G21UiEvent.NavigateToG71(uiEvent.pattern))
                GetG21OrderCustomerInfoUseCase.UiEvent.G89LoginInductionDialog -> _uiEvent.emit(G21UiEvent.G89LoginInductionDialog)
                is GetG21OrderCustomerInfoUseCase.UiEvent.NavigateToG04 -> _uiEvent.emit(G21UiEvent.NavigateToG04AddressMapScreen(uiEvent.param))
            }
        } ?: return

        // ナナコ連携エラーメッセージ一覧
        val step4ErrorList: List<String> = buildList {
            // Read from the current state before the update below, so the messages come from
            // strings that init has already loaded.
            val strResMap = _uiState.value.strResMap
            // ナナコ連携エラーの場合、ナナコ連携エラーメッセージを追加
            if (orderCustomerInfo.nanacoUseErrorInfoList.contains(ApiErrorCode.SC_W_CSA2100.name)) {
                add(strResMap.getStrRes(StringResourceG21.CS_G21_150))
            }
        }

        _uiState.update {
            it.copy(
                orderCustomerInfo = orderCustomerInfo.copy(
                    step4ErrorList = orderCustomerInfo.step4ErrorList + if (isCardLocked(orderCustomerInfo) && orderCustomerInfo.shouldShowCreditLockMessage()) {
                        listOf(it.strResMap.getStrRes(StringResourceG21.CS_G21_148))
                    } else emptyList(),
                ),
                nanacoPointErrorMessage = step4ErrorList,
                campaignCodeCouponErrorMessage = (
                    orderCustomerInfo.campaignCodeErrorInfoList + orderCustomerInfo.couponErrorInfoList).convertToCampaignCodeCouponErrorMessage(
                    _uiState.value.strResMap
                ),
                inputtedCreditCvvList =
                    if (it.orderCustomerInfo.creditCardInfo == orderCustomerInfo.creditCardInfo) {
                        //カード変更なし->入力済みのクレカCVV
                        it.inputtedCreditCvvList
                    } else {
                        //カード変更あり/初回->空文字でクレカCVV初期化
                        //CreditCardInfoがnullの場合は空のリスト
                        val cardSize = orderCustomerInfo.creditCardInfo?.creditCardList?.size ?: 0
                        // One empty entry per card, so the indexes line up with
                        // selectedCreditCardIndex. Example: three cards give ["", "", ""]; no card
                        // info gives an empty list.
                        List(cardSize) { "" }
                    }
            )
        }

        // 選択された支払い方法があればローカルデータベースを更新する
        orderCustomerInfo.selectedPaymentMethod?.let {
            // Runs only when the server returned a selected payment method. The callback may emit
            // a navigation event to the G84 web view.
            updateG21LocalDbUseCase(
                familyName = orderCustomerInfo.familyName,
                givenName = orderCustomerInfo.givenName,
                selectedPaymentMethod = it,
            ) { g84Param -> _uiEvent.emit(G21UiEvent.NavigateToG84WebView(g84Param)) }
        }

        // Emitted after the error lists are in the state, so the scroll target already has its
        // messages.
        _uiEvent.emit(G21UiEvent.ScrollToErrorMessage)

        // The 500 ms pause means the totals and any dialog event below come after the scroll event
        // in time.
        delay(500)

        _uiState.update {
            it.copy(
                taxExSubtotal = orderCustomerInfo.cartInfo?.reCalcTotalBean?.taxExSubtotal,
                maxPrice = orderCustomerInfo.cartInfo?.reCalcTotalBean?.maxPrice
            )
        }
        // Only one of the two dialog paths runs. The restore dialog takes precedence, and the
        // goods error check is then skipped.
        if (orderCustomerInfo.cartRestorePopup) {
            // カート復元ダイアログを表示
            _uiEvent.emit(G21UiEvent.OrderFailureNotificationDialog)
        } else {
            // 商品エラーダイアログ表示要否判定
            shouldShowOrderDetailErrorDialog()
        }

    }

    /**
     * クレジットカードロック関連のメッセージを表示するか
     */
    private fun OrderCustomerInfo.shouldShowCreditLockMessage(): Boolean {
        // A missing cartInfo makes both checks false. Traced: reorder false gives true; reorder
        // true without a credit card flag gives true; reorder true with the flag gives false.
        val notReorder = cartInfo?.reorderFlg == false
        val reorderWithoutCreditCard = cartInfo?.reorderFlg == true && !creditCardFlg
        return notReorder || reorderWithoutCreditCard
    }

    /**
     * クレカロックフラグ返却
     */
    private fun isCardLocked(orderCustomerInfo: OrderCustomerInfo): Boolean =
        (orderCustomerInfo.creditCardInfo?.clientLockFlg == true) || (orderCustomerInfo.creditCardInfo?.creditCardList
            ?.any { it.cardLockFlag } == true)

    /**
     * The strings and the payment text are written in one update, so readers never see one without
     * the other. The payment text use case is called inside the update lambda.
     */
    private suspend fun getStringResource(strResList: List<StringResource>) {
        val strResMap = propertyRepository.getStringResources(strResList)

        _uiState.update { prev ->
            prev.copy(
                strResMap = strResMap,
                paymentText = getPaymentTextUseCase(),
            )
        }
    }

    fun getRamEnterStoreInfo(): StoreInfo? {
        return ramRepository.enterStoreInfo
    }

    fun getRamPurchaseConfirmScreenInputData(): PurchaseConfirmScreenInputData {
        return ramRepository.purchaseConfirmScreenInputData
    }

    private fun getTransactionToken(): String = ramRepository.transactionToken.toString()

    /**
     * Wraps the coupon call in viewModelScope and suspends the caller until it finishes.
     * result.map {} drops the returned total, so the caller gets Unit on success, and the failure
     * is rethrown into the caller, which selectedNoUseNanacoPoint catches.
     */
    internal suspend fun setUseNanacoPoint(usePoints: Int) {
        // viewModelScope上で実行し、完了まで待機する
        suspendCoroutine { continuation ->
            viewModelScope.launch {
                val result = runCatching {
                    couponRepository.setUseCoupon(
                        couponGetMethod = "3",
                        couponCode = null,
                        nanacoPointBalance = usePoints,
                        isNavigating = false
                    )
                }
                continuation.resumeWith(result.map { })
            }
        }
    }

    /**
     * 購入確認画面に入った時に画面入力値を設定する
     */
    private suspend fun setupInitUiDataExInputData() {
        // Loads the previous payment method and card sequence from the DB first, because the
        // restore logic below falls back to them.
        _uiState.update { prev ->
            prev.copy(
                previousPaymentMethodFromDB = orderRepository.getPreviousPaymentMethod(),
                previousCreditCardSequenceFromDB = orderRepository.getPreviousCreditCardSequence()
            )
        }

        // selectedBoxCouponName is taken from the coupon currently applied in the order data, so
        // getOrderCustomerInfo must have run before this.
        _uiState.update { prev ->
            prev.copy(
                ramPurchaseConfirmScreenInputData = ramRepository.purchaseConfirmScreenInputData,
                ramDeliveryListItem = ramRepository.deliveryListItem,
                selectedBoxCouponName = uiState.value.orderCustomerInfo.applyCouponInfo?.couponName
            )
        }

        // g21InitialInputState is read from the state written just above, so these three updates
        // must stay in this order.
        _uiState.update { uiState ->
            val initialInputState = uiState.g21InitialInputState
            uiState.copy(
                familyNameInputState = initialInputState.initFamilyNameInputState,
                firstNameInputState = initialInputState.initFirstNameInputState,
                cutleryRadioButtonState = initialInputState.initCutleryRadioButtonState,
                // 何も選択されていない場合はデフォルトの支払い方法
                paymentRadioButtonState = initialInputState.initPaymentMethodRadioButtonState
                    ?: getDefaultPaymentMethod(),
                nanacoPointRadioButtonState = initialInputState.initNanacoPointRadioButtonState,
                campaignCodeCouponRadioButtonState = initialInputState.initCampaignCodeCouponRadioButtonState,
                displayNanacoPoint = initialInputState.initNanacoPoint,
            )
        }

        // Snapshot taken after all the updates above; the lookups below read only from it.
        val currentState = uiState.value
        // BOXクーポン選択時は選択中のクーポン位置を復元
        if (currentState.g21InitialInputState.initCampaignCodeCouponRadioButtonState == CampaignCodeCouponRadioButtonState.SelectBoxCodeCoupon) {
            // Finds the first coupon whose name matches. When none matches, the index becomes
            // null, which clears any earlier selection.
            val selectedBoxCouponIndex = currentState.boxCouponInfoList.indexOfFirstOrNull {
                it.couponName == currentState.selectedBoxCouponName
            }
            _uiState.update { it.copy(selectedBoxCouponIndex = selectedBoxCouponIndex) }
        }
        // RAMの入力値、なければDBの前回値からクレジットカード選択位置を復元
        val creditCardSeq = currentState.ramPurchaseConfirmScreenInputData.creditCardSeq
            ?: currentState.previousCreditCardSequenceFromDB
        val creditCardListIndex = creditCardSeq?.let { seq ->
            currentState.orderCustomerInfo.creditCardInfo?.creditCardList?.indexOfFirstOrNull {
                it.creditCardSequence == seq
            }
        }
        // A sequence that matches no card, or missing card data, leaves the existing
        // selectedCreditCardIndex unchanged instead of clearing it.
        if (creditCardListIndex != null) {
            _uiState.update { it.copy(selectedCreditCardIndex = creditCardListIndex) }
        }
    }

    private suspend fun shouldShowOrderDetailErrorDialog() {
        // Missing cart data or missing recalculation data ends the check without a dialog.
        val cartInfo = uiState.value.orderCustomerInfo.cartInfo ?: return
        val reCalcTotalBean = cartInfo.reCalcTotalBean ?: return
        // Any one of the three flags is enough to raise the dialog; the use case builds the
        // message texts.
        val hasErrors = reCalcTotalBean.priceChangedFlg  || reCalcTotalBean.maxTotalPriceFlg  || reCalcTotalBean.maxCigarettePriceFlg
        if (hasErrors) {
            val errors = getG21ErrorMessageToG20UseCase.byInitApi(
                reCalcTotalBean,
                uiState.value.g21UseCaseStrings,
                uiState.value.maxPrice
            )
            _uiEvent.emit(G21UiEvent.OrderDetailErrorDialog(errors))
        }
    }

    /**
     * クレジットカードセキュリティコードバリデーションチェック
     * @return バリデーションチェック結果(True: チェックOK, False: チェックNG)
     */
    fun checkCreditCardCvv(): Boolean {
        val currentState = uiState.value
        // A null index, or an index past the end of the list, gives a null CVV, which then fails
        // the check.
        val cvv = currentState.selectedCreditCardIndex?.let { currentState.inputtedCreditCvvList.getOrNull(it) }
        // 3桁または4桁のみコードとして認める
        val isValid = cvv?.length in 3..4
        if (!isValid) {
            //クレカCVV初期化
            clearInputtedCreditCvvList()
            //セキュリティーコードエラー
            _uiState.update {
                // On failure, every typed CVV is cleared, not only the selected one, the security
                // code error is added, and the card error highlight is removed.
                it.updateStep4ErrorByConfirm(listOf(it.strResMap.getStrRes(StringResourceG21.CS_G21_159)))
                    .copy(paymentErrorCreditCardIndex = null)
            }
            // The scroll is launched in the background, so this method returns the result without
            // waiting for the event.
            viewModelScope.launch {
                _uiEvent.emit(G21UiEvent.ScrollToErrorMessage)
            }
        }
        return isValid
    }

    /**
     * G22画面から受け取ったエラーコードでエラーダイアログを表示する
     */
    fun checkFromG22ScreenParam(
        goodsErrorCodeList: List<String>?,
        maxPrice: Int?,
        maxCigarettePrice: Int?
    ) {
        // A null list does nothing. Null limits are passed on as 0.
        goodsErrorCodeList?.let { errors ->
            val messages = getG21ErrorMessageToG20UseCase.byG22Ram(
                goodsErrorCodeList = errors,
                maxPrice = maxPrice ?: 0,
                cigarette = maxCigarettePrice ?: 0,
                strings = _uiState.value.g21UseCaseStrings,
            )
            // Launched because this method does not suspend, so the emit cannot run here directly.
            viewModelScope.launch { _uiEvent.emit(G21UiEvent.OrderDetailErrorDialog(messages)) }
        }
    }

    /**
     * クレジットカードセキュリティーコード初期化
     */
    fun clearInputtedCreditCvvList() {
        // Keeps the list size so the indexes still match the cards; only the contents become empty
        // strings.
        _uiState.update {
            it.copy(
                inputtedCreditCvvList = List(uiState.value.inputtedCreditCvvList.size) { "" }
            )
        }

    }

    fun clearRamPurchaseConfirmAddressInfoCheckBoxData() {
        // Read-modify-write of the RAM copy; only the address checkbox value becomes null.
        val purchaseConfirmScreenInputData = ramRepository.purchaseConfirmScreenInputData

        ramRepository.updatePurchaseConfirmScreenInputData(
            purchaseConfirmScreenInputData.copy(
                addressInfoCheckBox = null
            )
        )
    }

    /**
     * RAMに保存されている PurchaseConfirmScreenInputData の入力値をクリアする
     */
    fun clearRamPurchaseConfirmScreenInputData() {
        val purchaseConfirmScreenInputData = ramRepository.purchaseConfirmScreenInputData

        // Clears the name, phone, cutlery, payment and card fields. addressInfoCheckBox and any
        // other fields of the RAM data keep their values.
        ramRepository.updatePurchaseConfirmScreenInputData(
            purchaseConfirmScreenInputData.copy(
                familyName = null,
                firstName = null,
                telNum1 = null,
                telNum2 = null,
                telNum3 = null,
                attachedFlg = null,
                paymentType = null,
                creditCardSeq = null,
            )
        )
    }

    /**
     * リプレイキャッシュを破棄し、イベントが再度流れないようにする
     */
    fun clearUiEventCache() {
        // Only affects collectors that subscribe later; an active collector that already received
        // the event is unaffected.
        _uiEvent.resetReplayCache()
    }

    /**
     * 商品在庫確認
     */
    fun confirmGoodsStock(securityCodeToken: String?): Job = viewModelScope.launch {
        // Start of the request, passed to the handler with viewModelScope and this instance for
        // its timing.
        val startTime = System.nanoTime()

        // The delivery fee comes from the applied coupon total when there is one; otherwise it
        // comes from the order's recalculation data.
        val goodsStockInfo = confirmG21GoodsStockUseCase(
            taxExDeliveryFee = uiState.value.applyCouponTotal?.taxExDeliveryFee?.intValue ?: uiState.value.orderCustomerInfo.cartInfo?.reCalcTotalBean?.taxExDeliveryFee,
            reCalcTotalBean = uiState.value.orderCustomerInfo.cartInfo?.reCalcTotalBean,
            strings = uiState.value.g21UseCaseStrings,
            cigaretteFlag = uiState.value.orderCustomerInfo.cigaretteFlag,
            securityCodeToken = securityCodeToken,
            onUiEvent = ConfirmGoodsStockHandler(viewModelScope, this@G21PurchaseConfirmViewModel, startTime),
        )

        // A null result leaves the state as it is; errors are reported only through the handler.
        goodsStockInfo?.let { res ->
            // APIの結果を反映
            _uiState.update {
                it.applyGoodsStockInfo(res)
            }
        }
    }

    /**
     * PaygentConnectionWebView を生成し、返す
     */
    suspend fun createPaygentConnectionWebView(
        context: Context,
        onSuccessHtmlLoad: () -> Unit
    ): PaygentConnectionWebView {
        // Each error callback launches a coroutine and calls its handler with that coroutine's
        // scope, so the web view callbacks return at once.
        return createPaygentConnectionWebViewUseCase(
            context = context,
            onSuccessHtmlLoad = onSuccessHtmlLoad,
            onHttpError = { viewModelScope.launch { PaygentConnectionWebViewHandler(this@G21PurchaseConfirmViewModel)(this) } },
            onNetworkError = { viewModelScope.launch { PaygentConnectionNetworkErrorHandler(this@G21PurchaseConfirmViewModel)(this) } }
        )
    }

    suspend fun getFaqProperty(): String? {
        // Returns whatever the property store holds for the FAQ key, which may be null.
        return propertyRepository.getProperty("faq.url")
    }

    /**
     * 画面初期化: クレジットカード登録から戻った時は会員情報を再取得し、COR008で画面情報を取得する
     * (初回表示、まだ画面情報がない時も: カートは g21CallApiCor008 を渡さない)
     */
    suspend fun initAfterInit(
        g21CallApiCor008: Boolean,
        backFromSubscribeCreditCardFlg: Boolean,
        cartRestorePopupFlg: String?,
        codePaymentManagementNo: String? = null,
        setupInitUiInputData: () -> Unit = {},
    ) {
        // Member data is refreshed before any fetch, so the order data reflects a card that was
        // just registered.
        if (backFromSubscribeCreditCardFlg) refreshMemberInfo(needMemberInfo = true)
        // Takes the full API path on an explicit request, on return from card registration, or
        // when no cart data is loaded yet. Example: false, false and cart data present take the
        // RAM branch.
        if (g21CallApiCor008 || backFromSubscribeCreditCardFlg || _uiState.value.orderCustomerInfo.cartInfo == null) {
            initG21CallApiCor008(codePaymentManagementNo, cartRestorePopupFlg, setupInitUiInputData)
        } else {
            // A screen built anew over the held page (back from G41, ...) fills its fields from the input kept in RAM
            _uiState.update { it.copy(ramPurchaseConfirmScreenInputData = ramRepository.purchaseConfirmScreenInputData) }
            setupInitUiInputData()
        }
        // Set on both branches, and also when getOrderCustomerInfo returned early with no data.
        _uiState.update { it.copy(pageLoadingState = LoadingState.Complete) }
    }

    suspend fun initG21CallApiCor008(
        codePaymentManagementNo: String?,
        cartRestorePopupFlg: String?,
        setupInitUiInputData: () -> Unit
    ) {
        // Must run first: the coupon lookup, setupInitUiDataExInputData and the G93 report all
        // read the order data it writes. Its 500 ms wait is included here.
        getOrderCustomerInfo(codePaymentManagementNo, cartRestorePopupFlg, true)
        // The box coupon list has to be loaded before setupInitUiDataExInputData searches it for
        // the selected coupon.
        getCouponBox(true)

        setupInitUiDataExInputData()
        // The caller's own setup runs after the state inputs have been rebuilt.
        setupInitUiInputData()

        // Built from the order data held once every step above has finished.
        _uiState.update { prev ->
            prev.copy(g93CustomerReportInfo = G93CustomerReportInfo.ofG21(prev.orderCustomerInfo))
        }
    }

    fun isDeliveryAddressLatLngChanged(): Boolean {
        val deliveryCorrectAddressInfo =
            ramRepository.purchaseConfirmScreenInputData.correctAddressInfo

        // Null when the saved delivery item or either of its coordinates is missing; the
        // coordinates are converted to Double before comparison.
        val storeCorrectAddressInfo =
            ramRepository.deliveryListItem?.latitude?.let { latitude ->
                ramRepository.deliveryListItem?.longitude?.let { longitude ->
                    CorrectAddressInfo(
                        latitude.toDouble(),
                        longitude.toDouble()
                    )
                }
            }

        // True only when cart data exists with reorder false, RAM holds a corrected address, and
        // that address differs (by ==) from the saved one. A missing saved coordinate therefore
        // counts as changed.
        return (uiState.value.orderCustomerInfo.cartInfo?.reorderFlg == false && deliveryCorrectAddressInfo != null && deliveryCorrectAddressInfo != storeCorrectAddressInfo)
    }

    fun issueSecurityCodeToken(cvv: String?, webView: PaygentConnectionWebView?) {
        // A null web view means only the two properties are read and nothing else happens.
        viewModelScope.launch {
            val merchantId = propertyRepository.getProperty("code.value.paygent.merchant.id")
            val tokenKey = propertyRepository.getProperty("code.value.paygent.token.generate.key")

            webView?.createCvvToken(
                merchantId = merchantId,
                tokenKey = tokenKey,
                cvv = cvv,
                onSuccess = { token ->
                    confirmGoodsStock(token)
                },
                onError = {
                    ClearInputAndScrollLambda(this@G21PurchaseConfirmViewModel)()
                }
            )
        }
    }

    suspend fun refreshMemberInfo(
        needMemberInfo: Boolean
    ) {
        // The second argument is always true from this method.
        refreshMemberInfoUseCase(
            needMemberInfo,
            true,
            navigateToG04Screen = { param ->
                _uiEvent.emit(G21UiEvent.NavigateToG04AddressMapScreen(param))
            },
            showApiErrorDialog = { e ->
                retryCheck(e) {
                    // The retry passes empty callbacks, so a navigation request or error from the
                    // retried call is not reported.
                    refreshMemberInfoUseCase(
                        needMemberInfo,
                        true,
                        navigateToG04Screen = {},
                        showApiErrorDialog = {}
                    )
                }.onFailure {
                    // Reports the original error e, not the value returned by retryCheck.
                    _uiEvent.emit(G21UiEvent.ApiError(e))
                }
            }
        )
    }

    /**
     * 全体メッセージエリアを初期パターンに戻す
     */
    fun resetWholeMessageArea(): Job = viewModelScope.launch {
        _uiState.update {
            it.copy(wholeMessagePattern = G21WholeMessageAreaPattern.PATTERN1_OR_NONE)
        }
    }

    fun restoreStoreAndCart(): Job = viewModelScope.launch {
        // The requesting flag is set before the use case runs and is not reset in this method.
        _uiState.update { it.copy(isRestoreStoreAndCartRequesting = true) }
        restoreG21StoreAndCart(orderCustomerInfo = uiState.value.orderCustomerInfo)
    }

    fun selectedNoUseNanacoPoint(usePoints: Int):Job = viewModelScope.launch{
        // setUseNanacoPointAPI
        try {
            // A failure stops the method after the ApiError event, so the order data is refetched
            // only after the points were saved.
            setUseNanacoPoint(usePoints)
        } catch (throwable: Throwable) {
            _uiEvent.emit(G21UiEvent.ApiError(throwable))
            return@launch
        }

        // Refetched with "false" as the restore-popup flag and without the navigating flag.
        getOrderCustomerInfo(null, "false", false)
    }

    fun setShowCodePaymentDialogFlag(value: Boolean) {
        // Read by init when the view model is created again from saved state.
        savedStateHandle["showNowCodePayingDialog"] = value
    }

    fun setShowG89Flag(value: Boolean) {
        savedStateHandle["showG89"] = value
    }

    /**
     * 割引反映&エラー時メッセージ表示
     */
    fun setUseCoupon(
        couponGetMethod: String,
        couponCode: String?,
        nanacoPointBalance: Int?
    ) {
        viewModelScope.launch {
            // The coupon call returns the applied total; any exception goes to retryCheck.
            val applyCouponTotal = try {
                couponRepository.setUseCoupon(
                    couponGetMethod = couponGetMethod,
                    couponCode = couponCode,
                    nanacoPointBalance = nanacoPointBalance,
                    isNavigating = false
                )
            } catch (throwable: Throwable) {
                // A retry starts a new launch of this method; this coroutine ends by the return
                // below in every failure case.
                retryCheck(throwable) {
                    setUseCoupon(couponGetMethod, couponCode, nanacoPointBalance)
                }.onFailure { retryError ->
                    _uiEvent.emit(G21UiEvent.ApiError(retryError))
                }
                return@launch
            }

            // 商品系のエラーメッセージをダイアログ表示
            if (applyCouponTotal.goodsErrorList.isNotEmpty()) {
                // Goods errors are shown in a dialog, but the rest of the coupon result is still
                // applied.
                val errors = getG21ErrorMessageToG20UseCase.bySetUseCoupon(applyCouponTotal, _uiState.value.g21UseCaseStrings)
                _uiEvent.emit(G21UiEvent.OrderDetailErrorDialog(errors))
            }

            // キャンペーンコードエラーメッセージ作成
            val campaignCodeCouponErrorMessage = applyCouponTotal.couponAvailableCheckErrorList.convertToCampaignCodeCouponErrorMessage(
                _uiState.value.strResMap
            )
            // エラーがあるのにメッセージを作成できない場合は予期せぬエラー
            if (applyCouponTotal.couponAvailableCheckErrorList.isNotEmpty() && campaignCodeCouponErrorMessage.isNullOrEmpty()
            ) {
                // Non-empty errors that give no message text mean a code with no known text, so
                // the unexpected error dialog is raised. The state is still updated after it.
                _uiEvent.emit(G21UiEvent.G95UnexpectedErrorDialog)
            }

            //_uiState更新
            _uiState.update { prev ->
                prev.copy(
                    applyCouponTotal = applyCouponTotal,
                    g93CustomerReportInfo = with(G93CustomerReportInfo) { prev.g93CustomerReportInfo.updateG21(
                        applyCouponTotal
                    ) },
                    taxExSubtotal = applyCouponTotal.taxExSubtotal,
                    displayNanacoPoint = applyCouponTotal.usePoints?.intValue,
                    maxPrice = applyCouponTotal.maxPrice,
                    // キャンペーンコードエラーメッセージセット
                    campaignCodeCouponErrorMessage = campaignCodeCouponErrorMessage,
                    nanacoPointErrorMessage = applyCouponTotal.nanacoUseErrorInfoList,
                    // ナナコポイント使用状態の更新
                    nanacoPointRadioButtonState = if (applyCouponTotal.usePoints?.intValue == 0) {
                        // ナナコポイント使用なし
                        NanacoPointRadioButtonState.SelectNoUse
                    } else {
                        // ナナコポイント使用あり
                        NanacoPointRadioButtonState.SelectUsePoint
                    }
                )
            }

            // Emitted after the state update, so the new error messages are in place before the
            // scroll.
            _uiEvent.emit(G21UiEvent.ScrollToErrorMessage)
        }
    }

    fun showOrderConfirmDialog() {

        val selectedPaymentMethodState = uiState.value.paymentRadioButtonState
        // Only the credit card choice gets the card dialog. Every other state, null included, gets
        // the code payment dialog.
        val ev = if (selectedPaymentMethodState == PaymentMethodRadioButtonState.SelectCreditCard) {
            G21UiEvent.CreditCardPaymentDialog
        } else {
            G21UiEvent.CodePaymentDialog
        }
        viewModelScope.launch {
            _uiEvent.emit(ev)
        }
    }

    fun updateCampaignCodeCouponRadioButtonState(state: CampaignCodeCouponRadioButtonState) {
        _uiState.update {
            it.copy(campaignCodeCouponRadioButtonState = state)
        }
    }

    fun updateCreditCvv(creditCvv: String, index: Int) {
        val cvvList = uiState.value.inputtedCreditCvvList.toMutableList()
        // An index outside the list leaves the contents as they are, but the list is still written
        // back.
        if (index in cvvList.indices) {
            cvvList[index] = creditCvv
        }
        _uiState.update {
            it.copy(inputtedCreditCvvList = cvvList)
        }
    }

    fun updateCutleryRadioButton(state: CutleryRadioButtonState) {
        _uiState.update {
            it.copy(cutleryRadioButtonState = state)
        }
    }

    fun updateFamilyNameErrorFlg(errorFlg: Boolean): Job = viewModelScope.launch {
        _uiState.update {
            // Only the state changes when the error is cleared; the scroll happens only when an
            // error is set.
            it.copy(familyNameInputState = if (errorFlg) NameInputState.Error else NameInputState.Normal)
        }

        if (errorFlg) {
            _uiEvent.emit(G21UiEvent.ScrollToErrorMessage)
        }
    }

    fun updateFirstNameErrorFlg(errorFlg: Boolean): Job = viewModelScope.launch {
        _uiState.update {
            it.copy(firstNameInputState = if (errorFlg) NameInputState.Error else NameInputState.Normal)
        }

        if (errorFlg) {
            _uiEvent.emit(G21UiEvent.ScrollToErrorMessage)
        }
    }

    suspend fun updateG21LocalDb(
        inputtedFamilyName: String,
        inputtedFirstName: String
    ) {
        // Saves the typed names with the payment method and card sequence from the state. The
        // callback may navigate to the G84 web view.
        updateG21LocalDbUseCase(
            familyName = inputtedFamilyName,
            givenName = inputtedFirstName,
            selectedPaymentMethod = uiState.value.paymentRadioButtonState?.previousPaymentMethod,
            creditCardSequence = uiState.value.getSelectedCreditCardSequence()
        ) { g84Param -> _uiEvent.emit(G21UiEvent.NavigateToG84WebView(g84Param)) }
    }

    /**
     * 注文側の情報更新
     */
    suspend fun updateLoginDeliveryAddressInfo(): Result<String> =
        suspendCoroutineViewModelScope { val continuation = this
            // Read once; both the request and the later RAM update use this same value.
            val correctAddressInfo: CorrectAddressInfo? =
                ramRepository.purchaseConfirmScreenInputData.correctAddressInfo
            runCatching {
                // The request carries the current transaction token from RAM.
                val request = UpdateLoginDeliveryAddressInfoRequest(
                    resistDivision = "2",
                    latitude = correctAddressInfo?.correctLatitude.toString(),
                    longitude = correctAddressInfo?.correctLongitude.toString(),
                    requestTransactionToken = getTransactionToken()
                )
                deliveryRepository.updateDeliveryAddress(request)
            }
                .onSuccess { balanceProductCode ->
                    val deliveryListItemItem = ramRepository.deliveryListItem
                    // When the server accepts the change, the saved delivery item takes the
                    // corrected coordinates, so later checks in isDeliveryAddressLatLngChanged see
                    // them as equal.
                    deliveryListItemItem?.let {
                        ramRepository.updateDeliveryListItem(
                            it.copy(
                                latitude = correctAddressInfo?.correctLatitude.toString(),
                                longitude = correctAddressInfo?.correctLongitude.toString()
                            )
                        )
                    }
                    // Resumes with the value returned by updateDeliveryAddress.
                    continuation.resume(Result.success(balanceProductCode))
                }.onFailure { throwable ->
                    when (throwable) {
                        is SevenNowApiException.BadRequest -> {
                            // Keeps the token sent back with the error so the next request uses
                            // it, then ends with the unexpected error dialog and no retry.
                            throwable.requestTransactionToken?.let {
                                ramRepository.updateTransactionToken(transactionToken = it)
                            }
                            _uiEvent.emit(G21UiEvent.G95UnexpectedErrorDialog)
                            continuation.resume(Result.failure(throwable))
                            return@onFailure
                        }

                        is SevenNowApiException.InternalError -> {
                            // Only this error code leads to the system error web view; any other
                            // internal error falls through to the retry path.
                            if (throwable.data?.errorCode == ApiErrorCode.SC_W_CSA2273.name) {
                                val url = getCustomerSystemErrorUrlUseCase(null)
                                _uiEvent.emit(G21UiEvent.NavigateToG84WebView(url = url))
                                continuation.resume(Result.failure(throwable))
                                return@onFailure
                            }
                        }

                        else -> {}
                    }
                    // For errors not handled above. A retry calls this whole method again and
                    // resumes the original caller with that call's result.
                    retryCheck(
                        error = throwable,
                        onRetryApi = {
                            // the retried call's result completes the original caller
                            continuation.resume(updateLoginDeliveryAddressInfo())
                        }
                    ).onFailure { retryError ->
                        _uiEvent.emit(G21UiEvent.ApiError(retryError))
                        // When no retry happens, the event carries retryError, while the caller
                        // receives the original throwable.
                        continuation.resume(Result.failure(throwable))
                    }
                }
        }

    fun updateNanacoPointRadioButtonState(nanacoPointRadioButtonState: NanacoPointRadioButtonState) {
        _uiState.update {
            it.copy(nanacoPointRadioButtonState = nanacoPointRadioButtonState)
        }
    }

    fun updatePaymentMethodRadioButton(paymentMethodRadioButtonState: PaymentMethodRadioButtonState) {
        // Choosing the method that is already selected changes nothing, so existing error markers
        // stay.
        if (uiState.value.paymentRadioButtonState != paymentMethodRadioButtonState) {
            _uiState.update {
                // Switching method clears the card error highlight and the code payment error
                // flag.
                it.copy(
                    paymentRadioButtonState = paymentMethodRadioButtonState,
                    paymentErrorCreditCardIndex = null,
                    isCodePaymentError = false,
                )
            }
        }
    }

    fun updateRamPurchaseConfirmScreenInputData(
        userInputFamilyName: String,
        userInputFirstName: String,
        userInputTelNum1: String,
        userInputTelNum2: String,
        userInputTelNum3: String,
        addressInfoCheckBox: Boolean?
    ) {
        val currentState = uiState.value
        val purchaseConfirmScreenInputData = ramRepository.purchaseConfirmScreenInputData

        // Writes the current form values into RAM so the screen can refill itself from there in
        // initAfterInit.
        ramRepository.updatePurchaseConfirmScreenInputData(
            purchaseConfirmScreenInputData.copy(
                familyName = userInputFamilyName,
                firstName = userInputFirstName,
                telNum1 = userInputTelNum1,
                telNum2 = userInputTelNum2,
                telNum3 = userInputTelNum3,
                attachedFlg = when (currentState.cutleryRadioButtonState) {
                    // The cutlery choice is stored as a Boolean: yes is true and no is false.
                    CutleryRadioButtonState.SelectYes -> true
                    CutleryRadioButtonState.SelectNo -> false
                },
                paymentType = currentState.paymentRadioButtonState?.toPaymentType(),
                creditCardSeq = currentState.getSelectedCreditCardSequence(),
                addressInfoCheckBox = addressInfoCheckBox
            )
        )
    }

    fun updateSelectedBoxCouponName(selectedBoxCouponName: String?) {
        _uiState.update {
            it.copy(selectedBoxCouponName = selectedBoxCouponName)
        }
    }

    fun updateSelectedCouponIndex(id: Int?) {
        _uiState.update {
            it.copy(selectedBoxCouponIndex = id)
        }
    }

    fun updateSelectedCreditCardIndex(index: Int) {
        // The card error highlight stays only when the card that already had the error is selected
        // again; any other card clears it.
        _uiState.update {
            it.copy(
                selectedCreditCardIndex = index,
                paymentErrorCreditCardIndex = if (index == uiState.value.paymentErrorCreditCardIndex) {
                    uiState.value.paymentErrorCreditCardIndex
                } else {
                    null
                },
            )
        }
    }

    fun updateUiState(update: (G21PurchaseConfirmUiState) -> G21PurchaseConfirmUiState) {
        // Lets callers apply any change to the state through the same atomic update.
        _uiState.update(update)
    }

    fun validatePaymentConfirmFlag(paymentConfirmFlag: String?) {
        _uiState.update { uiState ->
            uiState.copy(
                paymentConfirmFlag = paymentConfirmFlag,
            )
        }

        // "1" and "2" each add one payment message. Any other value, null included, only stores
        // the flag.
        val paymentErrorMessage = when (paymentConfirmFlag) {
            "1" -> _uiState.value.strResMap.getStrRes(StringResourceG21.CS_G21_135)
            "2" -> _uiState.value.strResMap.getStrRes(StringResourceG21.CS_G21_007)
            else -> null
        }

        if (paymentErrorMessage != null) {
            // Adds the message to the errors already there; each call with "1" or "2" adds it
            // again.
            _uiState.update { uiState ->
                uiState.copy(
                    orderCustomerInfo = uiState.orderCustomerInfo.copy(
                        step4ErrorList = uiState.orderCustomerInfo.step4ErrorList + paymentErrorMessage
                    ),
                    isCodePaymentError = paymentConfirmFlag == "1" || paymentConfirmFlag == "2" || uiState.isCodePaymentError
                )
            }
            // Launched because this method does not suspend; the scroll comes after the message is
            // added.
            viewModelScope.launch {
                _uiEvent.emit(G21UiEvent.ScrollToErrorMessage)
            }
        }
    }
}
