/*
 * Binds the order confirmation screen to its view model. On creation it collects view-model events
 * while the lifecycle is at least STARTED: dialogs and UI events go into the two MutableState
 * holders, navigation events go to G25Navigation, and API errors go to onApiError. It then either
 * refreshes only the payment area, when returning from G23, or runs initialize, which fetches the
 * confirmation, seeds view-model state and sends tracking events. Action handlers read the view
 * model's current uiState snapshot, launch work on the inherited coroutineScope, and then call the
 * view model, set showDialog or navigate.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.analytics.KarteKey
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryOrderStatus
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowser
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.navigation.CodePaymentScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G25Navigation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * showDialog and uiEvent are public and written by both the event collector and the handlers,
 * while initDeliveryOrderId and orderPaymentFlag stay fixed for the instance's lifetime.
 */
class G25OrderConfirmScreenState(
    val showDialog: MutableState<G25OrderConfirmUiEvent.Dialog?>,
    val uiEvent: MutableState<G25OrderConfirmUiEvent.UiEvent?>,
    val initDeliveryOrderId: String,
    val orderPaymentFlag: String?,
    val popBackFromG23: Boolean,
    private val scrollState: ScrollState,
    private val navigate: G25Navigation,
    private val viewModel: G25OrderConfirmViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(
    initializer = initializer,
),
    G25OrderConfirmScreenAction {
    init {
        coroutineScope.launch {
            // repeatOnLifecycle cancels this collection when the lifecycle drops below STARTED and
            // restarts it on return, so events are only handled here while the screen is at least
            // started.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect {
                    when (it) {
                        is G25OrderConfirmUiEvent.Dialog -> showDialog.value = it
                        is G25OrderConfirmUiEvent.UiEvent -> uiEvent.value = it
                        is G25OrderConfirmUiEvent.Navigate -> navigate(it)
                        is G25OrderConfirmUiEvent.ApiError -> onApiError(it.storeApiException)
                    }
                }
            }
        }
        // Coming back from G23 refreshes only the payment area for initDeliveryOrderId instead of
        // running the full load.
        if (popBackFromG23) {
            viewModel.updatePaymentAreaWhenPopBackFromG23(initDeliveryOrderId)
        } else {
            initialize()
        }
    }

    /**
     * A null logoutFlag is passed to G04 as false, and the G84 web view opens here with false as
     * its second argument, unlike the receipt path, which passes true.
     */
    private fun navigate(it: G25OrderConfirmUiEvent.Navigate) {
        when (it) {
            is G25OrderConfirmUiEvent.NavigateToG07Home -> navigate.navigateToG07Home()
            is G25OrderConfirmUiEvent.NavigateToG71 -> navigate.navigateToG71GeneralMessageScreen(it.pattern)
            is G25OrderConfirmUiEvent.NavigateToG04Screen -> navigate.navigateToG04AddressMapScreen(
                G04ScreenParam(
                    logoutFlag = it.logoutFlag ?: false,
                    errorCode = it.errorType
                )
            )
            is G25OrderConfirmUiEvent.NavigateToG84WebView -> navigate.navigateToG84WebViewScreen(
                it.url,
                false
            )
        }
    }

    override fun clearUiEvent() {
        uiEvent.value = null
        showDialog.value = null
    }

    /**
     * Reading this inside composition subscribes to viewModel.uiState, so the UI recomposes on
     * each new state; the handlers below read viewModel.uiState.value directly instead.
     */
    val uiState: G25OrderConfirmUiState
        @Composable get() = viewModel.uiState.collectAsState().value

    /**
     * Runs from init, onClickRetry, reload and after the point error dialog; each call launches a
     * new coroutine, so calls that overlap run concurrently.
     */
    override fun initialize() {
        coroutineScope.launch {
            viewModel.updateRAMByUsePointClearFlg()
            // A thrown fetch error goes to onApiError and ends the sequence before any tracking; a
            // null response instead skips seeding but still sends tracking with fallback values.
            val response = try {
                viewModel.getOrderConfirmation(
                    initDeliveryOrderId,
                    orderPaymentFlag,
                    true
                )
            } catch (t: Throwable) {
                onApiError(t)
                return@launch
            }
            if (response != null) {
                viewModel.initializedOrderConfirmation(response)
                viewModel.updateInitPaymentMethod(response.paymentMethod ?: "")
            }
            // カルテ反映処理
            // 【カルテキー】注文確認
            val orderId = response?.stockCheck?.stockCheckNo ?: ""
            val orderStatusText: String =
                DefaultKarteTracker.getOrderStatusText(
                    response?.stockCheck?.orderStatus
                )
            val deliveryStatusText: String =
                DefaultKarteTracker.getDeliveryStatusText(
                    response?.deliveryOrder?.deliveryStatus
                )
            val parmeter: Map<String, Any> = mutableMapOf<String, Any>(
                KarteKey.ORDER_ID.key to orderId,
                KarteKey.ORDER_STATUS.key to orderStatusText,
                KarteKey.DELIVERY_STATUS.key to deliveryStatusText
            )
            DefaultKarteTracker.view(
                "\u6ce8\u6587\u78ba\u8a8d",
                true,
                viewModel.ramStoreNo,
                viewModel.ramStoreName,
                parmeter
            )
            // 無在庫が発生している場合のみ実行
            if (response?.stockCheck?.orderStatus == PurchaseHistoryOrderStatus.OutOfStock) {
                // Sums ordered minus picked per item, for example goodsCount 3 with pickingCount 1
                // adds 2, goodsCount 2 with a null pickingCount adds 2, and a null goodsCount adds
                // 0, so the total is 4; a null list gives a null total.
                val totalRemainingGoodsCount = response.stockCheckGoodsList?.let { goodsList ->
                    var total = 0
                    goodsList.forEach {
                        val remainingGoodsCount = it.goodsCount?.let { orderedGoodsCount ->
                            val numberOfPicked = it.pickingCount ?: 0
                            orderedGoodsCount - numberOfPicked
                        } ?: 0
                        total = total.plus(remainingGoodsCount)
                    }
                    total
                }
                DefaultKarteTracker.noStock(
                    true,
                    response.stockCheck?.stockCheckNo,
                    totalRemainingGoodsCount,
                    items = response.stockCheckGoodsList,
                    viewModel.ramStoreNo, viewModel.ramStoreName
                )
            }
            // A flag of "2" sets error message CS_G25_110 after the load, and this also happens
            // when the response was null.
            if (orderPaymentFlag == "2") {
                viewModel.updateErrorMessage(StringResourceG25.CS_G25_110)
            }
        }
    }

    /**
     * If the property is missing, a warning is logged and the unexpected error dialog is shown
     * instead of the web view.
     */
    override fun navigateToFaqWebView() {
        coroutineScope.launch {
            viewModel.getProperty("faq.url")?.let {
                navigate.navigateToG84WebViewScreen(it, false)
            } ?: run {
                Timber.tag("g25").w("faq.url null")
                showDialog.value = G25OrderConfirmUiEvent.G95UnexpectedErrorDialog
            }
        }
    }

    override fun navigateToG26Screen() {
        // Prefers the delivery order id from the loaded confirmation and falls back to the id the
        // screen was opened with.
        val deliveryOrderId = viewModel.uiState.value.orderConfirmationData?.deliveryOrder?.deliveryOrderId ?: initDeliveryOrderId
        Timber.tag("g25").d("navigate to g26 deliveryOrderId: $deliveryOrderId")
        return navigate.navigateToG26ChangePaymentMethodScreen(deliveryOrderId)
    }

    override fun navigateToReceiptWebView() {
        // The nested callbacks make receipt creation finish before the receipt URL is requested;
        // the web view then opens with true as its second argument.
        viewModel.makingReceipt(initDeliveryOrderId) {
            viewModel.getReceiptUrl(initDeliveryOrderId) { url ->
                navigate.navigateToG84WebViewScreen(url, true)
            }
        }
    }

    override fun navigateToSettingUseNanacoPoint() {
        // Passes the points in use and the target amount, each 0 before data has loaded, with
        // "g25" identifying the caller.
        navigate.navigateToG23NanacoPointSettingNavigation(
            viewModel.uiState.value.orderConfirmationData?.usePoints ?: 0,
            viewModel.uiState.value.orderConfirmationData?.stockCheck?.confirmNanacoUseTgtAmount ?: 0,
            "g25"
        )
    }

    override fun onClickChangeOrderButton() {
        viewModel.changeOrder()
    }

    override fun onClickDeliveryStaffPositionView(deliveryStaffPositionUrl: String?) {
        openUri(deliveryStaffPositionUrl)
    }

    /**
     * Clears both holders before reloading so the error dialog is not still shown while the new
     * fetch runs.
     */
    override fun onClickNanacoPointErrorDialog() {
        uiEvent.value = null
        showDialog.value = null
        initialize()
    }

    /**
     * The !! chain throws if the confirmation data, the delivery order or its id is missing;
     * runCatching turns that into an UnKnown dialog before the radio state changes.
     */
    override fun onClickNanacoPointNoUse() {
        runCatching {
            val deliveryOrderId =
                viewModel.uiState.value.orderConfirmationData!!.deliveryOrder!!.deliveryOrderId!!
            viewModel.updateNanacoPointRadioButtonState(NanacoPointRadioButtonState.SelectNoUse)
            coroutineScope.launch {
                val currentUsePoint = viewModel.uiState.value.orderConfirmationData?.usePoints ?: 0
                // Nothing is cleared when no points are in use, and the flow also stops if setting
                // the points to 0 returns false.
                if (currentUsePoint <= 0) return@launch
                if (!viewModel.setUseNanacoPoint(0)) {
                    return@launch
                }
                viewModel.updateRAMByUsePointClearFlg()

                // Refetches with no payment flag and false as the last argument, then updates only
                // the subtotal, payment amount and used points, set to 0, rather than replacing
                // the whole confirmation; a fetch failure goes to onApiError.
                runCatching { viewModel.getOrderConfirmation(deliveryOrderId, null, false) }
                    .onFailure { onApiError(it) }.getOrNull()?.let { response ->
                    viewModel.updateSubtotalInfoAndUsePoint(
                        response.subtotalInfo,
                        response.paymentAmount,
                        0
                    )
                }
            }
        }.onFailure {
            showDialog.value = G25OrderConfirmUiEvent.UnKnown(it)
        }
    }

    override fun onClickNanacoPointUse() {
        viewModel.updateNanacoPointRadioButtonState(NanacoPointRadioButtonState.SelectUsePoint)
    }

    override fun onClickOrderCancel() {
        showDialog.value = G25OrderConfirmUiEvent.OrderCancelDialog
    }

    override fun onClickOrderConfirmFix() {
        Timber.tag("g25").d("onClickOrderConfirmFix")
        // A second tap while a fix is processing shows the G71 P003 message instead of submitting
        // again.
        if (viewModel.uiState.value.isOrderConfirmFixProcessing) {
            navigate.navigateToG71GeneralMessageScreen(G71GeneralMessagePattern.P003)
            return
        }
        coroutineScope.launch {
            viewModel.updateIsOrderConfirmFixProcessing(true)
            // 注文確定前に決済方法等をローカルDBに保存
            viewModel.updateG25LocalDb(
                viewModel.uiState.value.orderConfirmationData?.stockCheck?.paymentMethod,
                viewModel.uiState.value.orderConfirmationData?.stockCheck?.crdtCardSeqNo
            )

            // A null result from the fix call ends the flow without navigating.
            val orderConfirmFix = viewModel.orderConfirmFixScope() ?: return@launch
            runCatching {
                val orderMethod = viewModel.uiState.value.orderConfirmationData?.orderMethod
                // Any order method other than "6" goes straight to the order-fixed screen.
                if (orderMethod != "6") {
                    navigate.navigateToG30OrderFixedNavigation()
                    return@launch
                }
                if (viewModel.uiState.value.orderConfirmationData?.orderMethod == "6") {
                    orderConfirmFix.let {
                        // With a signed URL, the code payment dialog is shown, 500 ms pass, the
                        // URL is opened, and the dialog is cleared in the open callback.
                        if (it.signedURL != null) {
                            showDialog.value = G25OrderConfirmUiEvent.CodePaymentDialog
                            delay(500)
                            openUri(it.signedURL) {
                                showDialog.value = null
                            }
                        } else {
                            // Without a signed URL, redirects to the G37 deeplink tagged
                            // "orderConfirm"; a null management number or check id throws at !!
                            // and is shown as an UnKnown dialog.
                            navigate.navigateToCodePaymentRedirect(
                                CodePaymentScreen.G37.deeplink,
                                "orderConfirm",
                                it.codePaymentManagementNo!!,
                                it.codePaymentValidCheckId!!
                            )
                        }
                    }
                }
            }.onFailure {
                showDialog.value = G25OrderConfirmUiEvent.UnKnown(it)
            }
        }
    }

    override fun onClickReorderCode() {
        showDialog.value = G25OrderConfirmUiEvent.CodePaymentOrderConfirmDialog
    }

    override fun onClickReorderCredit() {
        showDialog.value = G25OrderConfirmUiEvent.CreditCardPaymentOrderConfirmDialog
    }

    override fun onClickReorderGoods(param: G18ScreenParam) {
        // Records the tracking view item in the view model before opening goods detail.
        viewModel.updateRamKarteViewItem()
        navigate.navigateToG18GoodsDetail(param)
    }

    override fun onClickRetry() {
        initialize()
    }

    override fun onDismissG89Dialog() {
        viewModel.setShowG89Flag(false)
    }

    override fun onReceiveCodePayment(result: G83InAppBrowser.CodePayment) {
        // Handles only results tagged "orderConfirm", the action id used for the G37 redirect;
        // saved deeplink preferences are cleared first, and any navigation failure is dropped by
        // runCatching.
        when (result.actionId) {
            "orderConfirm" -> {
                getDeeplinkPreferences().clear()
                runCatching {
                    navigate.navigateToCodePaymentRedirect(
                        result.deeplink,
                        result.actionId,
                        result.codePaymentManagementNo,
                        result.codePaymentValidCheckId
                    )
                }
            }
        }
    }

    override fun onShowG89Dialog() {
        viewModel.setShowG89Flag(true)
    }

    override fun orderCancel() {
        // Uses the same !! chain as the point handler, so missing confirmation data shows an
        // UnKnown dialog instead of calling cancel.
        runCatching {
            val deliveryOrderId =
                viewModel.uiState.value.orderConfirmationData!!.deliveryOrder!!.deliveryOrderId!!
            viewModel.cancelOrderConfirm(deliveryOrderId)
        }.onFailure {
            showDialog.value = G25OrderConfirmUiEvent.UnKnown(it)
        }
    }

    override fun reload() {
        // Scrolls to the top and clears any dialog before reloading the confirmation.
        scrollToScreenTop()
        initialize()
    }

    fun scrollToScreenTop() {
        // Clears the dialog at once; the scroll to 0 runs in a coroutine because
        // ScrollState.scrollTo suspends.
        showDialog.value = null
        coroutineScope.launch {
            scrollState.scrollTo(0)
        }
    }

    override fun showCouponCancel() {
        showDialog.value= G25OrderConfirmUiEvent.ShowCouponUseCancelDialog
    }
}
