/*
 * Holds the state and actions of the purchase confirmation screen. The name, phone and checkbox
 * inputs live in MutableState fields that the composables edit, while cart, payment and error data
 * live in the view model's uiState, which nearly every action reads or updates. Construction
 * subscribes to view model events and runs init, which flags the screen as loading, loads data,
 * creates the connection web view once, and then, through initAfterSetupWebView, clears the flag
 * and scrolls through any visible error areas. Before leaving for another screen, most actions
 * save the inputs into the view model and clear the entered CVVs. Two composable helpers build and
 * remember this state and a scroll listener.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import android.app.Application
import jp.co.sellalix.netcvs.customer.DeeplinkPreferences
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.ScrollState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.ui.extension.collectOnLifecycle
import jp.co.sellalix.netcvs.customer.core.ui.extension.delayUntilDrawing
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowser
import jp.co.sellalix.netcvs.customer.feature.error.InAppBrowserRequest
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.domain.G21InputtedData
import jp.co.sellalix.netcvs.customer.feature.order.navigation.CodePaymentScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G21Navigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import timber.log.Timber
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer

/**
 * showDialog is the single dialog slot the screen renders, and setting it to null hides the
 * dialog. The caller owns the name, phone and checkbox states; this class reads them for
 * validation and overwrites them in setupInitUiInputData.
 */
internal class G21PurchaseConfirmScreenState(
    internal val showDialog: MutableState<G21UiEvent.Dialog?>,
    private val viewModel: G21PurchaseConfirmViewModel,
    private val codePaymentManagement: String?,
    private val cartRecoveryPopupFlag: String?,
    private val paymentConfirmFlag: String?,
    private val g21CallApiCor008: Boolean,
    val inputtedFamilyName: MutableState<String>,
    val inputtedFirstName: MutableState<String>,
    val inputtedTelNo1: MutableState<String>,
    val inputtedTelNo2: MutableState<String>,
    val inputtedTelNo3: MutableState<String>,
    val confirmedAddressCheckBox: MutableState<Boolean>,
    private val scrollState: ScrollState,
    private val navigator: G21Navigator,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {
    /**
     * These hold copies of the constructor flags so that later code can change them. init reads
     * the popup flag at call time as its default, so initScreenParameter changes what every later
     * default init passes.
     */
    private val currentCodePaymentManagement = mutableStateOf(codePaymentManagement)
    private val currentCartRecoveryPopupFlag = mutableStateOf(cartRecoveryPopupFlag)
    /**
     * navigateToSubscribeCreditCard sets this flag and onPageClose consumes it once, so only a
     * browser closing after the card-list trip reloads the screen.
     */
    private var isFromCreditCardDeepLink = false
    /**
     * Callers read and write this flag through the getter and setter near the end;
     * showOrderConfirmDialogIfBackFromSetting consumes it.
     */
    private var backFromAppNotificationSettingFlg = false

    /**
     * init creates this at most once per state, and later init calls reuse it. onClickOrderConfirm
     * passes it to the security code token call, and retryLoadPaygentConnectionHtml reloads it.
     */
    private var paygentConnectionWebView: PaygentConnectionWebView? = null

    /**
     * The job is kept so that cancelScrollJob can stop a running error-scroll sequence partway.
     */
    private var scrollJob: Job? = null

    /**
     * Scrolls in turn to each error area the current uiState shows, in a fixed order: delivery
     * address, payment method, nanaco point, then campaign code coupon. It pauses two seconds
     * after each one. Each target is the recorded area position, rounded, minus 200, which leaves
     * the area below the top edge. For example, a position of 1234.6 scrolls to 1035.
     */
    fun scrollToErrorMessage() {
        scrollJob = coroutineScope.launch {
            val animateToOffset: suspend (Int) -> Unit = { offset ->
                scrollState.animateScrollTo(
                    offset,
                    animationSpec = tween(durationMillis = 500),
                )
            }
            val offset = 200
            val delayDuration = 2000L

            // Waits here before reading uiState. The snapshot below is taken after this wait, so
            // state changes during the sequence don't alter which areas are visited.
            scrollState.delayUntilDrawing()

            viewModel.uiState.value.let { state ->
                if (state.isDisplayingDeliveryAddressMessageAreaMessage) {
                    animateToOffset(deliveryAddressMessageAreaPosition.roundToInt() - offset)
                    delay(delayDuration)
                }

                // A payment method message is shown when its text is non-empty. The coupon message
                // below is also skipped when it is null.
                if (state.paymentMethodErrorMessage.isNotEmpty()) {
                    animateToOffset(paymentMethodMessageAreaPosition.roundToInt() - offset)
                    delay(delayDuration)
                }

                if (state.nanacoPointErrorMessage.isNotEmpty()) {
                    animateToOffset(nanacoPointMessageAreaPosition.roundToInt() - offset)
                    delay(delayDuration)
                }

                if (!state.campaignCodeCouponErrorMessage.isNullOrEmpty()) {
                    animateToOffset(campaignCodeCouponMessageAreaPosition.roundToInt() - offset)
                    delay(delayDuration)
                }
            }
        }
    }

    /**
     * These are the last positions the layout reported through g21SetScrollPositionAction. Each
     * stays 0f until the layout reports it.
     */
    private var deliveryAddressMessageAreaPosition = 0f
    private var paymentMethodMessageAreaPosition = 0f
    private var nanacoPointMessageAreaPosition = 0f
    private var campaignCodeCouponMessageAreaPosition = 0f

    init {
        // Dialog events reach showDialog only while the lifecycle is at least STARTED, an accepted
        // order goes on to G24. Other event types are ignored here.
        viewModel.uiEvent.collectOnLifecycle(coroutineScope, lifecycleOwner, Lifecycle.State.STARTED) { uiEvent ->
            when (uiEvent) {
                is G21UiEvent.Dialog -> {
                    showDialog.value = uiEvent
                }
                is G21UiEvent.NavigateToG24Screen -> navigator.navigateToG24CartFixScreen(uiEvent.deliveryOrderId)
                else -> Unit
            }
        }
        // The first load starts at construction, after the event collector has been set up. The
        // base class can rerun the load through initialize.
        init()
    }

    /**
     * This is handed to the layout so that each message area can record its position;
     * scrollToErrorMessage reads the stored values.
     */
    val g21SetScrollPositionAction = G21SetScrollPositionAction(
        setDeliveryAddressMessageAreaPosition = { deliveryAddressMessageAreaPosition = it },
        setPaymentMethodMessageAreaPosition = { paymentMethodMessageAreaPosition = it },
        setNanacoPointMessageAreaPosition = { nanacoPointMessageAreaPosition = it },
        setCampaignCodeCouponMessageAreaPosition = { campaignCodeCouponMessageAreaPosition = it },
    )

    /**
     * This is recomputed on every read from the current inputs and uiState, with no caching.
     * updateInputFieldState runs the same check but also writes the validated state back.
     */
    val orderButtonEnabled: Boolean
        get() = G21InputtedData(
            inputtedFamilyName = inputtedFamilyName.value,
            inputtedFirstName = inputtedFirstName.value,
            inputtedTelNo1 = inputtedTelNo1.value,
            inputtedTelNo2 = inputtedTelNo2.value,
            inputtedTelNo3 = inputtedTelNo3.value,
            confirmedAddressCheckBox = confirmedAddressCheckBox.value,
        ).isValid(
            uiState = viewModel.uiState.value,
        )

    /**
     * This is the base-class hook; it runs init with all defaults, meaning the current popup flag
     * and the constructor's API flag.
     */
    override fun initialize() = init()

    /**
     * Starts a load. isInit becomes true at once, and the rest runs in viewModelScope rather than
     * coroutineScope. initAfterInit receives setupInitUiInputData as a callback for refilling the
     * inputs. The web view is created only on the first call. Its creation callback, and every
     * later call, leads to initAfterSetupWebView, which clears isInit.
     */
    fun init(
        cartRestorePopupFlg: String? = currentCartRecoveryPopupFlag.value,
        g21CallApiCor008: Boolean = this.g21CallApiCor008,
        backFromSubscribeCreditCardFlg: Boolean = false,
    ) {
        viewModel.updateUiState { it.copy(isInit = true) }
        viewModel.viewModelScope.launch {
            viewModel.initAfterInit(g21CallApiCor008, backFromSubscribeCreditCardFlg, cartRestorePopupFlg, currentCodePaymentManagement.value, ::setupInitUiInputData)
            paygentConnectionWebView?.let { initAfterSetupWebView() }
                ?: run { paygentConnectionWebView = viewModel.createPaygentConnectionWebView(context, ::initAfterSetupWebView) }
        }
    }

    /**
     * This is the last step of each load. It sends the view event, checks paymentConfirmFlag,
     * clears isInit, and then waits 500 ms before scrolling to any errors.
     */
    private fun initAfterSetupWebView() {
        coroutineScope.launch {
            initKarteEvent()
            viewModel.validatePaymentConfirmFlag(paymentConfirmFlag)
            viewModel.updateUiState { it.copy(isInit = false) }

            delay(500)
            scrollToErrorMessage()
        }
    }

    //region KARTE
    private fun initKarteEvent() {
        coroutineScope.launch {
            // storeNo and storeName each call getRamEnterStoreInfo, and each one is null when that
            // call returns null.
            DefaultKarteTracker.view(
                screenName = "購入確認",
                isLoggedIn = true,
                storeNo = viewModel.getRamEnterStoreInfo()?.storeNo,
                storeName = viewModel.getRamEnterStoreInfo()?.storeName,
            )
        }
    }
    //endregion

    override fun onPageClose(deeplink: String, isSuccess: Boolean) {
        Timber.d("deeplink: $deeplink")
        // Only a browser page opened by navigateToSubscribeCreditCard triggers a reload; the flag
        // is reset so the next close does nothing. The deeplink is only logged, and isSuccess is
        // not used.
        if (this.isFromCreditCardDeepLink) {
            screenReload()
            isFromCreditCardDeepLink = false
        }
    }

    /**
     * Hides any dialog and reloads with backFromSubscribeCreditCardFlg true. It then scrolls to
     * the top at once; the error scroll from the reload comes later, after initAfterSetupWebView
     * runs.
     */
    private fun screenReload() {
        showDialog.value = null
        init(
            backFromSubscribeCreditCardFlg = true,
        )
        scrollToTop()
    }

    private fun initScreenParameter() {
        // This runs after a restore, so later default init calls pass the string false as the
        // popup flag.
        currentCartRecoveryPopupFlag.value = "false"
    }

    private fun scrollToTop() {
        coroutineScope.launch {
            scrollState.animateScrollTo(0, animationSpec = tween(500))
        }
    }

    /**
     * This getter is usable only in composables. Non-composable code in this class reads
     * viewModel.uiState.value directly.
     */
    val g21PurchaseConfirmUiState
        @Composable get() = viewModel.uiState.collectAsStateWithLifecycle().value

    /**
     * initAfterInit calls this back. It copies the initial input values into the caller-owned
     * states, replacing anything already typed.
     */
    private fun setupInitUiInputData() {
        val attributePurchaseConfirmStateInitData = viewModel.uiState.value
        inputtedFamilyName.value = attributePurchaseConfirmStateInitData.g21InitialInputState.initFamilyName
        inputtedFirstName.value = attributePurchaseConfirmStateInitData.g21InitialInputState.initFirstName
        inputtedTelNo1.value = attributePurchaseConfirmStateInitData.g21InitialInputState.initTellNo1
        inputtedTelNo2.value = attributePurchaseConfirmStateInitData.g21InitialInputState.initTellNo2
        inputtedTelNo3.value = attributePurchaseConfirmStateInitData.g21InitialInputState.initTellNo3
        confirmedAddressCheckBox.value = attributePurchaseConfirmStateInitData.g21InitialInputState.confirmedAddressCheckBox
    }

    /**
     * Saves the current inputs into the view model. The navigation actions call it before leaving,
     * and onClickOrderConfirm calls it before the order is placed.
     */
    private fun updateRamUserInputDataParameter() {
        viewModel.updateRamPurchaseConfirmScreenInputData(
            userInputFamilyName = inputtedFamilyName.value,
            userInputFirstName = inputtedFirstName.value,
            userInputTelNum1 = inputtedTelNo1.value,
            userInputTelNum2 = inputtedTelNo2.value,
            userInputTelNum3 = inputtedTelNo3.value,
            addressInfoCheckBox = confirmedAddressCheckBox.value,
        )
    }

    fun navigateToSubscribeCreditCard() {
        // The flag is set before the browser opens, so that onPageClose reloads the screen when
        // the card list closes.
        isFromCreditCardDeepLink = true
        updateRamUserInputDataParameter()
        viewModel.clearInputtedCreditCvvList()
        showInAppBrowser(
            InAppBrowserRequest.CreditCardInfoList(
                deeplink = "purchase_credit",
            ),
        )
    }

    fun onShowG89Dialog() = viewModel.setShowG89Flag(
        value = true,
    )

    fun onDismissG89Dialog() = viewModel.setShowG89Flag(
        value = false,
    )

    /**
     * This goes straight to the view model and skips the checks in onClickFooterOrderButton.
     */
    fun showOrderConfirmDialog() {
        viewModel.showOrderConfirmDialog()
    }

    fun cancelScrollJob() {
        scrollJob?.cancel()
        scrollJob = null
    }

    override fun onReceiveCodePayment(result: G83InAppBrowser.CodePayment) {
        // Only an actionId of cart moves on to code payment. Stored deep link preferences are
        // cleared first, then the navigation runs, then the stored input data is cleared. Any
        // result hides the current dialog.
        if (result.actionId == "cart") {
            DeeplinkPreferences(context as Application).clear()
            navigator.navigateToCodePayment.invoke(
                result.deeplink,
                result.actionId,
                result.codePaymentManagementNo,
                result.codePaymentValidCheckId,
            )

            viewModel.clearRamPurchaseConfirmScreenInputData()
        }
        showDialog.value = null
    }

    /**
     * Runs the same validation as orderButtonEnabled, then hands the validated uiState to the view
     * model to replace the current one.
     */
    fun updateInputFieldState() {
        G21InputtedData(
            inputtedFamilyName = inputtedFamilyName.value,
            inputtedFirstName = inputtedFirstName.value,
            inputtedTelNo1 = inputtedTelNo1.value,
            inputtedTelNo2 = inputtedTelNo2.value,
            inputtedTelNo3 = inputtedTelNo3.value,
            confirmedAddressCheckBox = confirmedAddressCheckBox.value,
        ).isValid(
            uiState = viewModel.uiState.value,
        ) { validatedState ->
            viewModel.updateUiState { validatedState }
        }
    }

    private fun handleOnClickOrder(isNotificationPermissionGranted: Boolean) = with(viewModel) {
        val cartInfo = uiState.value.orderCustomerInfo.cartInfo
        // 再注文でなく、PUSH通知の許可がなければ、PUSH通知の有効化ダイアログを表示する
        val isPushDialogChecked = cartInfo?.reorderFlg ?: false
        // A null cartInfo or reorderFlg counts as not a reorder. So the push dialog appears only
        // when the order is not a reorder and permission is missing. For example, reorderFlg true
        // always leads to the order dialog, whatever the permission.
        if (isPushDialogChecked.not() && isNotificationPermissionGranted.not()) {
            showDialog.value = G21UiEvent.PushNotificationAlertDialog
        } else {
            showOrderConfirmDialog()
        }
    }

    fun onClickAddressChange() {
        // Inputs are saved and CVVs cleared before leaving, the same order used by the other
        // navigation actions.
        updateRamUserInputDataParameter()
        viewModel.clearInputtedCreditCvvList()
        navigator.navigateToG03DeliveryList.invoke(
            G03ScreenParam(
                isPurchaseConfirmation = true,
            ),
        )
    }

    fun onClickAddressAdjust() {
        updateRamUserInputDataParameter()
        viewModel.clearInputtedCreditCvvList()
        navigator.navigateToG41CorrectAddressMap.invoke()
    }

    /**
     * Runs the checks in order and stops at the first failure: name kana, then minimum price, then
     * CVV, then the choice between the push dialog and the order dialog. The uiState snapshot is
     * taken before resetWholeMessageArea, so the later checks use values from before the reset.
     */
    fun onClickFooterOrderButton(isNotificationPermissionGranted: Boolean) {
        coroutineScope.launch {
            val attributePurchaseConfirmStateInfo = viewModel.uiState.value
            viewModel.resetWholeMessageArea()

            // Each name must consist only of full-width katakana in the range ァ to ヴ, plus the
            // long-vowel mark ー. The + makes an empty name fail. Both error flags are set before
            // the check returns, so both errors can show at once.
            val regex = "^[ァ-ヴー]+$"

            val isFamilyNameNotContainHalfKana = inputtedFamilyName.value.matches(regex.toRegex())
            viewModel.updateFamilyNameErrorFlg(errorFlg = !isFamilyNameNotContainHalfKana)

            val isFirstNameNotContainHalfKana = inputtedFirstName.value.matches(regex.toRegex())
            viewModel.updateFirstNameErrorFlg(errorFlg = !isFirstNameNotContainHalfKana)

            if (!(isFamilyNameNotContainHalfKana && isFirstNameNotContainHalfKana)) {
                return@launch
            }

            // A missing subtotal or a missing minimum counts as 0.0, so a missing minimum never
            // blocks the order. For example, a subtotal of 480.0 against a minimum of 500.0
            // returns to the previous screen with the CS_G21_125 message.
            val taxExSubtotalRawValue = attributePurchaseConfirmStateInfo.taxExSubtotal?.raw ?: 0.0
            val minimumUsagePriceValue =
                attributePurchaseConfirmStateInfo.orderCustomerInfo.cartInfo
                    ?.reCalcTotalBean
                    ?.minimumUsagePrice
                    ?.raw ?: 0.0
            if (taxExSubtotalRawValue < minimumUsagePriceValue) {
                val messageList = listOf(
                    G20GoodsErrorMessage(
                        null,
                        message = attributePurchaseConfirmStateInfo.getStrRes(
                            key = StringResourceG21.CS_G21_125,
                        ),
                    ),
                )
                // The stored address checkbox data is cleared before returning to the previous
                // screen.
                viewModel.clearRamPurchaseConfirmAddressInfoCheckBoxData()

                navigator.popBackStackWithG20ErrorCodeFromG21.invoke(
                    messageList,
                )
                // 最低利用金額に満たない場合は、注文確定ダイアログを出さない
                return@launch
            }

            val checkCresil = attributePurchaseConfirmStateInfo.selectCreditCardAndNotReorderCreditCardFlag
            // The CVV check runs only for the credit card flag case, and a false result from
            // checkCreditCardCvv stops the order here.
            if (checkCresil && !viewModel.checkCreditCardCvv()) {
                return@launch
            }

            handleOnClickOrder(isNotificationPermissionGranted = isNotificationPermissionGranted)
        }
    }

    /**
     * Saving the names to the local database runs in its own coroutine. Storing the inputs and
     * showing the taking-order dialog happen at once. The uiState snapshot is taken before the
     * second launch, so the order steps use the state from the moment of the tap.
     */
    fun onClickOrderConfirm() {
        coroutineScope.launch {
            viewModel.updateG21LocalDb(inputtedFamilyName.value, inputtedFirstName.value)
        }

        updateRamUserInputDataParameter()
        showDialog.value = G21UiEvent.NowOrderTakingDialog

        val attributePurchaseConfirmStateInfo = viewModel.uiState.value
        coroutineScope.launch {
            // When the delivery address position has changed, the login address is updated first,
            // and a failed update ends this flow before any payment step.
            if (viewModel.isDeliveryAddressLatLngChanged()) {
                val isAFFlagUpdateApiSuccess =
                    viewModel.updateLoginDeliveryAddressInfo().isSuccess
                if (!isAFFlagUpdateApiSuccess) {
                    return@launch
                }
            }
            // Card payments request a security code token through the web view, using the CVV at
            // the selected index. A null index, or an index past the end of the list, gives a null
            // cvv. Other payments go straight to the stock check with null.
            if (attributePurchaseConfirmStateInfo.selectCreditCardAndNotReorderCreditCardFlag) {
                val inputtedCardCvv =
                    attributePurchaseConfirmStateInfo.selectedCreditCardIndex?.let {
                        attributePurchaseConfirmStateInfo.inputtedCreditCvvList.getOrNull(it)
                    }
                viewModel.issueSecurityCodeToken(
                    cvv = inputtedCardCvv,
                    webView = paygentConnectionWebView,
                )
            } else {
                viewModel.confirmGoodsStock(null)
            }
        }
    }

    fun onClickOrderStatusErrorDialogButton() = navigator.navigateToG71.invoke(
        G71GeneralMessagePattern.P003,
    )

    /**
     * Restores the store and cart, hides the dialog, and reloads with the popup flag false. It
     * then stores false so that later default inits also pass false.
     */
    fun onClickPositiveOrderFailureNotificationDialog() {
        coroutineScope.launch {
            viewModel.restoreStoreAndCart()
            showDialog.value = null
            init(cartRestorePopupFlg = "false")
            initScreenParameter()
        }
    }

    fun navigateToFaq() {
        coroutineScope.launch {
            viewModel.clearInputtedCreditCvvList()
            val faqProperty = viewModel.getFaqProperty()
            // A null or empty FAQ property shows the unexpected-error dialog. Otherwise the query
            // from=paymentError is appended and the result opens in the web view.
            if (faqProperty.isNullOrEmpty()) {
                showDialog.value = G21UiEvent.G95UnexpectedErrorDialog
            } else {
                val url = "$faqProperty?from=paymentError"
                navigator.navigateToG84WebView.invoke(url)
            }
        }
    }



    fun checkFromG22RamParam(
        goodsErrorCodeList: List<String>?,
        maxPrice: Int?,
        maxCigarettePrice: Int?,
    ) {
        viewModel.checkFromG22ScreenParam(goodsErrorCodeList, maxPrice, maxCigarettePrice)
    }

    fun onClickCutleryRadioButton(state: CutleryRadioButtonState) {
        viewModel.updateCutleryRadioButton(state)
    }

    fun onClickSettingUseCampaignCode() {
        updateRamUserInputDataParameter()
        viewModel.clearInputtedCreditCvvList()
        navigator.navigateToG22CampaignCodeInput.invoke(
            viewModel.uiState.value.orderCustomerInfo.applyCouponInfo
                ?.couponCd,
        )
    }

    /**
     * Opens the point setting with the stored usePoints value, or 0 when that is null, plus the
     * caller tag g21.
     */
    fun onClickSettingUseNanacoPoint() {
        updateRamUserInputDataParameter()
        viewModel.clearInputtedCreditCvvList()
        navigator.navigateToG23NanacoPointSetting.invoke(
            viewModel.getRamPurchaseConfirmScreenInputData().usePoints ?: 0,
            "g21",
        )
    }

    fun clearRamPurchaseConfirmAddressInfoCheckBoxData() {
        viewModel.clearRamPurchaseConfirmAddressInfoCheckBoxData()
    }

    fun updateSelectedCreditCard(index: Int?) {
        // A null index returns early and leaves the selection unchanged; onChangeCreditCvv below
        // does the same.
        viewModel.updateSelectedCreditCardIndex(index ?: return)
    }

    fun onClickCvvHelpIcon() {
        showDialog.value = G21UiEvent.CvvHelpDialog
    }

    fun onClickPaymentMethodRadioButton(state: PaymentMethodRadioButtonState) {
        viewModel.updatePaymentMethodRadioButton(state)
    }

    fun onClickNanacoPointRadioButton(nanacoPointRadioButtonState: NanacoPointRadioButtonState) {
        viewModel.updateNanacoPointRadioButtonState(nanacoPointRadioButtonState)
        // Choosing no-use also calls selectedNoUseNanacoPoint with 0, after the radio state has
        // been updated.
        if (nanacoPointRadioButtonState == NanacoPointRadioButtonState.SelectNoUse) {
            viewModel.selectedNoUseNanacoPoint(0)
        }
    }

    fun onChangeCreditCvv(creditCvv: String, index: Int?) {
        viewModel.updateCreditCvv(creditCvv, index ?: return)
    }

    fun onClickBack() {
        // The checkbox is cleared before saving, so the stored inputs come back unchecked.
        confirmedAddressCheckBox.value = false
        updateRamUserInputDataParameter()
        navigator.navigateToBack.invoke()
    }

    fun onClickCampaignCodeCouponRadioButton(
        campaignCodeCouponRadioButtonState: CampaignCodeCouponRadioButtonState,
        boxCouponListId: Int?,
    ) {
        fun updateBoxCouponListIdWhenBoxCouponSelected(
            state: CampaignCodeCouponRadioButtonState,
            boxCouponListId: Int?,
        ) {
            if (state == CampaignCodeCouponRadioButtonState.SelectBoxCodeCoupon) {
                viewModel.updateSelectedCouponIndex(boxCouponListId)
            }
        }

        // The radio state is updated first, and the values below are then read from the resulting
        // uiState. boxCouponListId indexes boxCouponInfoList directly, so any non-null id must be
        // within the list.
        viewModel.updateCampaignCodeCouponRadioButtonState(campaignCodeCouponRadioButtonState)

        val couponGetMethod = viewModel.uiState.value.orderCustomerInfo.applyCouponInfo?.couponGetMethod
        val couponCd = viewModel.uiState.value.orderCustomerInfo.applyCouponInfo?.couponCd
        val boxCouponCode = boxCouponListId?.let { viewModel.uiState.value.boxCouponInfoList[it].couponCd }
        val selectableNanacoBalance = viewModel.uiState.value.orderCustomerInfo.cartInfo?.nanacoPointBalance

        when (campaignCodeCouponRadioButtonState) {
            CampaignCodeCouponRadioButtonState.SelectUseCampaignCodeCode -> {
                viewModel.updateSelectedBoxCouponName(null)
                // The campaign code option keeps the applied code only when the applied coupon's
                // get method is already 00; otherwise it sends null with 00. The box option sends
                // 01 with the chosen box code, and the no-use option sends 90 with an empty code.
                // Each option passes the cart's point balance.
                if (couponGetMethod == "00") {
                    viewModel.setUseCoupon(
                        couponGetMethod = "00",
                        couponCode = couponCd,
                        nanacoPointBalance = selectableNanacoBalance,
                    )
                } else {
                    viewModel.setUseCoupon(
                        couponGetMethod = "00",
                        couponCode = null,
                        nanacoPointBalance = selectableNanacoBalance,
                    )
                }
            }
            CampaignCodeCouponRadioButtonState.SelectBoxCodeCoupon -> {
                updateBoxCouponListIdWhenBoxCouponSelected(
                    campaignCodeCouponRadioButtonState,
                    boxCouponListId,
                )
                viewModel.updateSelectedBoxCouponName(boxCouponListId?.let { viewModel.uiState.value.boxCouponInfoList[it].couponName })
                viewModel.setUseCoupon(
                    couponGetMethod = "01",
                    couponCode = boxCouponCode,
                    nanacoPointBalance = selectableNanacoBalance,
                )
            }
            CampaignCodeCouponRadioButtonState.SelectNoUseCampaignCodeCoupon -> {
                viewModel.updateSelectedBoxCouponName(null)
                viewModel.setUseCoupon(
                    couponGetMethod = "90",
                    couponCode = "",
                    nanacoPointBalance = selectableNanacoBalance,
                )
            }
            else -> {}
        }
    }

    fun onShowCodePaymentDialog() {
        viewModel.setShowCodePaymentDialogFlag(value = true)
    }

    fun navigateToG37(
        codePaymentManagementNo: String,
        codePaymentValidCheckId: String,
    ) {
        // This uses the same action id cart that onReceiveCodePayment accepts, together with the
        // G37 deep link.
        val actionId = "cart"

        navigator.navigateToCodePayment.invoke(
            CodePaymentScreen.G37.deeplink,
            actionId,
            codePaymentManagementNo,
            codePaymentValidCheckId,
        )
    }

    fun getBackFromAppNotificationSettingFlg() = backFromAppNotificationSettingFlg

    fun setBackFromAppNotificationSettingFlg(backFromAppNotificationSettingFlg: Boolean) {
        this.backFromAppNotificationSettingFlg = backFromAppNotificationSettingFlg
    }

    fun showOrderConfirmDialogIfBackFromSetting() {
        // The flag is cleared before the dialog is shown, so the dialog appears once per return
        // from the settings.
        if (backFromAppNotificationSettingFlg) {
            backFromAppNotificationSettingFlg = false
            viewModel.showOrderConfirmDialog()
        }
    }

    fun retryLoadPaygentConnectionHtml() {
        // This does nothing when no web view has been created yet.
        paygentConnectionWebView?.loadPaygentConnectionHtml()
    }
}

// No-op scroll actions for previews
val previewG21SetScrollPositionAction: G21SetScrollPositionAction =
    G21SetScrollPositionAction(
        {},
        {},
        {},
        {}
    )

/**
 * remember builds the state once, so argument, view model or navigator values from later
 * recompositions never reach the existing state. The dialog slot and the six input states are
 * remembered separately and passed to the constructor. The five text states start empty, and the
 * checkbox state starts false.
 */
@Composable
internal fun rememberG21PurchaseConfirmScreenState(
    productId: String?,
    discountType: String?,
    exchangeDate: String?,
    useWaonHiddenStorageFacility: Boolean,
    scrollState: ScrollState,
    navigator: G21Navigator
): G21PurchaseConfirmScreenState {
    val optionalValueState = remember { mutableStateOf<G21UiEvent.Dialog?>(null) }

    // This fails at once when the composition provides no ViewModelStoreOwner, because
    // hiltViewModel needs one.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: G21PurchaseConfirmViewModel = hiltViewModel(viewModelStoreOwner)
    val initializer: SevenNowScreenStateInitializer = initializer(navigator.commonNavigator)

    val initialScreenState = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf("") }
    val logCode = remember { mutableStateOf("") }
    val errorCode = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val condition = remember { mutableStateOf(false) }

    return remember {
        G21PurchaseConfirmScreenState(
            optionalValueState,
            viewModel,
            productId,
            discountType,
            exchangeDate,
            useWaonHiddenStorageFacility,
            initialScreenState,
            loading,
            logCode,
            errorCode,
            message,
            condition,
            scrollState,
            navigator,
            initializer
        )
    }
}

/**
 * Calls onScrolled on every pre-scroll from any source. It returns Offset.Zero in both phases, so
 * it consumes no scroll. remember has no keys, so the onScrolled from the first composition is the
 * one that stays in use.
 */
@Composable
fun rememberG21ScrollConnection(onScrolled: () -> Unit): NestedScrollConnection {
    return remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                onScrolled()
                return Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return Offset.Zero
            }
        }
    }
}
