/*
 * Holds the payment-method change screen's UI-side state and turns user actions and view model
 * events into dialogs, navigation and view model calls. It is created once through
 * rememberG26ChangePaymentMethodScreenState. Its init block starts collecting view model events
 * while the lifecycle is at least STARTED, then calls initialize, which checks the screen
 * arguments and loads the payment change data. The open dialog is one MutableState shared with the
 * composable, so each action or event replaces the shown dialog. The confirm buttons save the
 * payment choice locally, check member info, then call fixPaymentMethod and open the deeplink it
 * passes back.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.PaymentChange
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowser
import jp.co.sellalix.netcvs.customer.feature.error.InAppBrowserRequest
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState
import kotlinx.coroutines.launch

@Composable
internal fun rememberG26ChangePaymentMethodScreenState(
    showDialog: MutableState<G26UiEvent.Dialog?>,
    deliveryOrderId: String,
    model: G26ChangePaymentMethodViewModel = hiltViewModel<G26ChangePaymentMethodViewModel>(),
    paymentMethodId: String?,
    mode: String?,
    navigate: G26ChangePaymentNavigate,
    scrollState: ScrollState,
): G26ChangePaymentMethodScreenState {
    val screenStateInitializer = initializer(navigate.commonNavigator)
    // remember has no keys, so the state is built once and later changes to the arguments are
    // ignored. The arguments are positional: paymentMethodId becomes paymentChangeFlag and mode
    // becomes retryPopupDisplayFlag.
    return remember {
        G26ChangePaymentMethodScreenState(
            showDialog, navigate, deliveryOrderId,
            paymentMethodId, mode, model, scrollState,
            screenStateInitializer
        )
    }
}

internal class G26ChangePaymentMethodScreenState(
    private val showDialog: MutableState<G26UiEvent.Dialog?>,
    private val navigate: G26ChangePaymentNavigate,
    private val deliveryOrderId: String,
    private val paymentChangeFlag: String?,
    private val retryPopupDisplayFlag: String?,
    private val viewModel: G26ChangePaymentMethodViewModel,
    private val scrollState: ScrollState,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer), G26ChangePaymentMethodScreenAction {

    val g26ChangePaymentMethodUiState: G26ChangePaymentMethodUiState
        @Composable get() = viewModel.uiState.collectAsStateWithLifecycle().value

    // deeplinkによってクレカ購読画面に遷移した場合はtrueにする
    private var isFromCreditCardDeepLink: Boolean = false

    /**
     * An empty order id sends the user to the P001 message screen and skips loading. A retry flag
     * of "1" shows the error dialog, but loading still continues. The web view is created only
     * after initPaymentChange returns, and each call, including one from an InitScreen event,
     * replaces it.
     */
    override fun initialize() {
        // delivery_order_id
        if (deliveryOrderId.isEmpty()) {
            navigate.navigateToG71GeneralMessageScreen(G71GeneralMessagePattern.P001)
            return
        }
        // retry_popup_display_flag
        if (retryPopupDisplayFlag == "1") {
            showDialog.value = G26UiEvent.UnexpectedError
        }

        val notificationMessageByScreenArg = getNotificationMessageByScreenArg()
        updateDisplayLinkTextFlag(paymentChangeFlag = paymentChangeFlag)
        coroutineScope.launch {
            viewModel.initPaymentChange(
                deliveryOrderId = deliveryOrderId,
                screenArgMessage = notificationMessageByScreenArg,
            )
            paygentConnectionWebView = viewModel.createPaygentConnectionWebView(context)
        }
    }

    /**
     * Only "1" turns the link text on; "2" or null turn it off.
     */
    private fun updateDisplayLinkTextFlag(paymentChangeFlag: String?) {
        viewModel.updateUiState { it.copy(displayLinkTextFlag = paymentChangeFlag == "1") }
    }

    private fun getNotificationMessageByScreenArg(): StringResourceG26? {
        // Branch order decides overlaps. Flags ("1", "1") give CS_G26_031, ("2", "1") give
        // CS_G26_037, ("2", null) give CS_G26_032, and no flags give null.
        return when {
            // 支払状況を更新してください & 支払い方法確定成功
            paymentChangeFlag == "1" -> StringResourceG26.CS_G26_031

            // 支払状況を更新してください & リトライここまで & 支払い方法確定失敗
            retryPopupDisplayFlag == "1" -> StringResourceG26.CS_G26_037

            // 支払状況を更新してください & リトライ中
            paymentChangeFlag == "2" && retryPopupDisplayFlag != "1" -> StringResourceG26.CS_G26_032

            else -> null
        }
    }

    /** 支払い方法クレカorコード支払い、選択状態 */
    private fun onClickChangeConfirm(
        radioButtonState: PaymentMethodRadioButtonState?,
    ) {
        // The credit card path goes through the view model's card and CVV check, passing the web
        // view, which is null until initialization finishes. Any other state, null included, ends
        // up as the code payment confirm dialog.
        if (radioButtonState == PaymentMethodRadioButtonState.SelectCreditCard) {
            // クレカ支払い -> トークンチェック
            viewModel.checkCreditCardAndCvvValidity(
                webView = paygentConnectionWebView,
                deliveryOrderId = deliveryOrderId,
            )
        } else {
            // コード支払い -> 直接表示
            showConfirmDialog(radioButtonState)
        }
    }

    override fun onClickAllCreditCardRadioButton(index: Int) {
        viewModel.onClickAllCreditCardRadioButton(index = index)
    }

    override fun onClickPaymentMethodRadioButton(
        radioButtonState: PaymentMethodRadioButtonState,
    ) {
        viewModel.onClickPaymentMethodRadioButton(radioButtonState)
    }

    override fun onChangeCreditCvv(creditCvv: String, index: Int) {
        viewModel.updateCreditCvv(creditCvv = creditCvv, index = index)
    }

    override fun navigateToSubscribeCreditCard() {
        // Set so that onPageClose can tell this page's return apart from other page closes. Typed
        // CVVs are cleared before leaving.
        isFromCreditCardDeepLink = true
        viewModel.clearInputtedCreditCvvList()

        // クレカ購読画面へ
        showInAppBrowser(
            InAppBrowserRequest.CreditCardInfoList(
                deeplink = "changepay_credit"
            )
        )
    }

    /**
     * Assigned inside initialize's coroutine. It must stay above init, because Kotlin runs
     * initializers and init blocks in textual order; placed below, its null initializer would run
     * after initialize had started.
     */
    private var paygentConnectionWebView: PaygentConnectionWebView? = null

    override fun onChangeConfirm() {
        // Reads the view model's current state directly rather than the collected Compose state,
        // so it uses the latest selection.
        onClickChangeConfirm(
            radioButtonState = viewModel.uiState.value.paymentRadioButtonState,
        )
    }

    /** 注文状況を確認する */
    override fun onCheckOrderState() {
        viewModel.clearInputtedCreditCvvList()
        navigate.navigateToG25Screen(deliveryOrderId, null, true)
    }

    /** クレカCVVのヘルプダイアログ表示 */
    override fun onClickCvvHelpIcon() {
        showDialog.value = G26UiEvent.CvvHelpDialog
    }

    /** 再度ご注意をお読みくださいリンクのタップ */
    override fun onClickNoticeLink() {
        coroutineScope.launch {
            viewModel.clearInputtedCreditCvvList()
            val g84WebViewUrl = viewModel.getG84WebViewUrl()
            if (g84WebViewUrl == null) {
                showDialog.value = G26UiEvent.UnexpectedError
            } else {
                // The from=paymentError query is appended to the returned URL.
                navigate.navigateToG84WebView("$g84WebViewUrl?from=paymentError")
            }
        }
    }

    override fun onClose() {
        navigate.onClose()
    }

    private fun showConfirmDialog(radioButtonState: PaymentMethodRadioButtonState?) {
        if (radioButtonState == PaymentMethodRadioButtonState.SelectCreditCard) {
            showDialog.value = G26UiEvent.CreditCardPaymentPaymentConfirmDialog
        } else {
            showDialog.value = G26UiEvent.CodePaymentConfirmDialog
        }
    }

    /**
     * Only the close of the card page opened by navigateToSubscribeCreditCard is handled; any
     * other close returns at once. The flag is cleared, the displayed data is reset, and the
     * payment change data is reloaded with the same screen-argument message.
     */
    override fun onPageClose(deeplink: String, isSuccess: Boolean) {
        if (deeplink == "changepay_credit" && isFromCreditCardDeepLink) {
            // クレカ購読画面への遷移からの閉じる(戻る)押下時は任意の画面に戻すのでフラグをfalseにする
            isFromCreditCardDeepLink = false
        } else {
            return
        }


        clearDisplayInfo()
        coroutineScope.launch {
            updateDisplayLinkTextFlag(paymentChangeFlag = paymentChangeFlag)

            val notificationMessageByScreenArg = getNotificationMessageByScreenArg()
            viewModel.initPaymentChange(
                deliveryOrderId = deliveryOrderId,
                screenArgMessage = notificationMessageByScreenArg,
            )
        }
    }

    override fun onReceiveCodePayment(result: G83InAppBrowser.CodePayment) {
        // Only the paymentChange action is handled. Deeplink preferences are cleared before
        // navigating to the redirect with the result's deeplink, action id and code payment
        // numbers.
        if (result.actionId == "paymentChange") {
            getDeeplinkPreferences().clear()

            navigate.navigateToCodePaymentRedirect(
                result.deeplink,
                result.actionId,
                result.codePaymentManagementNo,
                result.codePaymentValidCheckId,
            )
        }
    }

    private fun scrollToTop() {
        coroutineScope.launch {
            scrollState.animateScrollTo(0)
        }
    }

    /**
     *  プロミスダイアログ表示
     */
    fun onShowG89Dialog() {
        viewModel.setShowG89Flag(value = true)
    }

    /**
     *  プロミスダイアログ非表示
     */
    fun onDismissG89Dialog() {
        viewModel.setShowG89Flag(value = false)
    }

    /**
     * Event collection is set up before initialize runs. repeatOnLifecycle stops it below STARTED
     * and restarts it when the screen is started again.
     */
    init {
        val uiEvent = viewModel.uiEvent
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEvent.collect { action ->
                    when (action) {
                        is G26UiEvent.Dialog -> {
                            showDialog.value = action
                        }

                        is G26UiEvent.ApiError -> {
                            showDialog.value = null
                            onApiError(action.exception)
                        }

                        G26UiEvent.NavigateToClose -> {
                            navigate.onClose()
                        }

                        is G26UiEvent.NavigateToG04Screen -> {
                            navigate.navigateToG04AddressMapScreen(
                                G04ScreenParam(
                                    logoutFlag = action.logoutFlag,
                                    errorCode = action.errorType,
                                )
                            )
                        }

                        G26UiEvent.NavigateToG25 -> {
                            navigate.navigateToG25Screen(
                                deliveryOrderId,
                                null,
                                true
                            )
                        }

                        G26UiEvent.NavigateToG30Screen -> {
                            navigate.navigateToG30Screen()
                        }

                        is G26UiEvent.NavigateToG71Screen -> {
                            navigate.navigateToG71GeneralMessageScreen(action.pattern)
                        }

                        is G26UiEvent.NavigateToG84 -> {
                            navigate.navigateToG84WebView(action.url)
                        }

                        is G26UiEvent.InitScreen -> {
                            // Reinitializes, then shows the unexpected error dialog. The dialog is
                            // set even if initialize navigated away because of an empty order id.
                            initialize()
                            showDialog.value = G26UiEvent.UnexpectedError
                        }

                        G26UiEvent.ScrollToTop -> {
                            showDialog.value = null
                            scrollToTop()
                        }
                    }
                }
            }
        }

        // Launched separately, so it runs concurrently with the loading started by initialize,
        // with no ordering between them.
        coroutineScope.launch {
            viewModel.getPropertyIncommUrl()
        }

        // 初期化処理
        initialize()
    }

    /** コード支払い確定ダイアログの肯定ボタン押下 */
    fun onClickCodePaymentConfirmDialogPositiveButton() {
        // CodePaymentDialog is shown at once. The previous method and the selected card's sequence
        // number are then saved locally, and an out-of-range card index gives null through
        // getOrNull. The payment is passed to fixPaymentMethod only after member info succeeds. A
        // failure to open the deeplink sets message CS_G26_037, and the onBadRequest block clears
        // the dialog.
        showDialog.value = G26UiEvent.CodePaymentDialog
        coroutineScope.launch {
            val beforeChangePaygentNo = viewModel.uiState.value.paymentRadioButtonState?.previousPaymentMethod
            val afterChangeCreditCardSeqNo =
                viewModel.uiState.value.selectedCreditCardIndex?.let {
                    viewModel.uiState.value.paymentChange.registeredCreditCardList?.getOrNull(it)?.creditCardSeqNo
                }
            viewModel.updateG26LocalDb(beforeChangePaygentNo, afterChangeCreditCardSeqNo)

            val memberInfo = viewModel.getMemberInfo(true, false)
            if (memberInfo.isSuccess) {
                // Set again because collected events may have replaced the dialog during the
                // awaits above.
                showDialog.value = G26UiEvent.CodePaymentDialog
                viewModel.fixPaymentMethod(
                    deliveryOrderId = deliveryOrderId,
                    isDialogEvent = G26ConfirmDialog.CodePaymentConfirmDialog
                ) { deeplink ->
                    openUri(deeplink) {
                        // 失敗時
                        viewModel.updateNotificationMessageId(StringResourceG26.CS_G26_037)
                    }
                }
            }
            memberInfo.onBadRequest {
                showDialog.value = null
            }
        }
    }

    /** クレカ支払い確定ダイアログの肯定ボタン押下 */
    fun onClickCreditCardConfirmDialogPositiveButton() {
        // クレジットカード支払い確定ダイアログを非表示にする
        showDialog.value = null

        // Unlike the code payment path, the dialog is already closed here. The payment proceeds
        // only when member info succeeds with a true value, after the same local save of previous
        // method and card sequence number.
        coroutineScope.launch {
            val beforeChangePaygentNo = viewModel.uiState.value.paymentRadioButtonState?.previousPaymentMethod
            val afterChangeCreditCardSeqNo =
                viewModel.uiState.value.selectedCreditCardIndex?.let {
                    viewModel.uiState.value.paymentChange.registeredCreditCardList?.getOrNull(it)?.creditCardSeqNo
                }
            viewModel.updateG26LocalDb(beforeChangePaygentNo, afterChangeCreditCardSeqNo)

            val memberInfo = viewModel.getMemberInfo(true, true)
            if (memberInfo.isSuccess && memberInfo.getOrThrow()) {
                viewModel.fixPaymentMethod(
                    deliveryOrderId = deliveryOrderId,
                    isDialogEvent = G26ConfirmDialog.CreditCardPaymentPaymentConfirmDialog
                ) { deeplink ->
                    openUri(deeplink)
                }
            }
        }
    }

    /**
     * Empties the payment change data, member info, card selection and CVVs, and sets message
     * CS_G26_025 before onPageClose reloads.
     */
    private fun clearDisplayInfo() {
        viewModel.updateUiState {
            it.copy(
                paymentChange = PaymentChange(),
                sevenIdMemberInfo = SevenIdMemberInfo(),
                selectedCreditCardIndex = null,
                notificationMessageId = StringResourceG26.CS_G26_025,
                inputtedCreditCvvList = emptyList()
            )
        }
    }

    /**
     * Does nothing until initialize has created the web view.
     */
    fun retryLoadPaygentConnectionHtml() {
        paygentConnectionWebView?.loadPaygentConnectionHtml()
    }

}
