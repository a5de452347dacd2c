/*
 * Drives the G37 code payment redirect screen. On construction it calls the code payment API
 * through the inherited viewModel inside coroutineScope, and turns the result into a
 * CodePaymentRedirectUiEvent passed to run. A success is routed by viewModel.actionId
 * ("orderConfirm", "paymentChange" or "cart") and by the response's deliveryOrderId, retry and
 * message fields. A failure is routed by exception type and error code. When no branch matches, no
 * event is sent and the screen stays where it is.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.CodePaymentResponse
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.feature.order.navigation.CodePaymentNavigation
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.feature.error.navigation.navigateToG71GeneralMessageScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForCart
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * G37: コード決済リダイレクト画面のState.
 *
 * @param codePaymentNavigation [jp.co.sellalix.netcvs.customer.feature.order.navigation]のnavigationメソッドで与えられた引数を保持します.
 * @param initializer [rememberG37CodePaymentRedirectScreenState]で渡す必要があるCompose外部から与えるデータを保持します.
 */
class G37CodePaymentRedirectScreenState(
    codePaymentNavigation: CodePaymentNavigation,
    initializer: CodePaymentRedirectScreenStateInitializer,
) : CodePaymentRedirectScreenState(codePaymentNavigation, initializer) {
    init {
        // The API call starts as soon as the state is built, so it relies on viewModel and
        // coroutineScope being usable once the superclass constructor has finished.
        execute()
    }

    /**
     * API_COR024 コードマネージャー支払(注文時)
     * コードマネージャー支払APIの実行.
     */
    private fun execute() {
        coroutineScope.launch {
            viewModel.successCodePayment()
                .onSuccess { codePaymentResponse ->
                    Timber.tag("g37")
                    Timber.d("API_COR024 onSuccess $codePaymentResponse")
                    successNavigate(codePaymentResponse)
                }
                .onFailure { throwable ->
                    Timber.tag("g37")
                    Timber.w("API_COR024 onFailure $throwable")
                    // The viewModel's URL is passed along only so that the LG_E_CUS1304 branch can
                    // hand it to the G84 event.
                    failureNavigate(throwable, viewModel.getUrl())
                }
        }
    }

    /**
     * 失敗時遷移.
     *
     * @param throwable Throwable
     * @param url String
     */
    private fun failureNavigate(throwable: Throwable, url: String) {
        // codePaymentManagementNo is used only by the cart branch, which sends the user back to
        // the purchase confirm screen.
        val actionId = viewModel.actionId
        val codePaymentManagementNo = viewModel.codePaymentManagementNo
        when (throwable) {
            is SevenNowApiException.BadRequest -> {
                // Only in the cart flow do SC_I_CUS0125 and SC_W_CUS2117 return to purchase
                // confirm, with the management number, false and "1". With any other actionId
                // these codes fall through to the later checks. A BadRequest that matches no
                // branch sends no event.
                if ((actionId == "cart" && throwable.errorCode == ApiErrorCode.SC_I_CUS0125.name) ||
                    (actionId == "cart" && throwable.errorCode == ApiErrorCode.SC_W_CUS2117.name)
                ) {
                    run(uiEvent = CodePaymentRedirectUiEvent.NavigateToScreen { controller ->
                        controller.navigateToG21PurchaseConfirmScreenForCart(
                            codePaymentManagementNo,
                            false,
                            "1",
                        )
                    })
                } else if (throwable.errorCode == ApiErrorCode.LG_W_CUS0431.name) {
                    run(uiEvent = CodePaymentRedirectUiEvent.NavigateToScreen { controller ->
                        controller.navigateToG71GeneralMessageScreen(G71GeneralMessagePattern.P002)
                    })
                } else if (throwable.errorCode == ApiErrorCode.LG_E_CUS1304.name) {
                    run(uiEvent = CodePaymentRedirectUiEvent.NavigateToG84(url))
                }
            }
            is SevenNowApiException.InternalError -> {
                // InternalError keeps its error code inside the nullable data. When data is null
                // the comparison is false, and the generic ApiError event is used.
                if (throwable.data?.errorCode == ApiErrorCode.LG_W_CUS0432.name) {
                    run(uiEvent = CodePaymentRedirectUiEvent.NavigateToScreen { controller ->
                        controller.navigateToG71GeneralMessageScreen(G71GeneralMessagePattern.P003)
                    })
                } else {
                    run(uiEvent = CodePaymentRedirectUiEvent.ApiError(throwable))
                }
            }
            else -> {
                // Any other throwable, including one that is not a SevenNowApiException, is shown
                // as a generic API error.
                run(uiEvent = CodePaymentRedirectUiEvent.ApiError(throwable))
            }
        }
    }

    /**
     * Karteへカートのイベントを送信します.
     */
    private fun sendLog() {
        // Called where an order turns out to be cancelled, and on every cart-flow success.
        DefaultKarteTracker.cart(true, "g37")
    }

    /**
     * 成功時遷移.
     *
     * @param codePaymentResponse CodePaymentResponse
     */
    private fun successNavigate(codePaymentResponse: CodePaymentResponse) {
        Timber.tag("G37CodePaymentRedirectScreenState")
        Timber.d("actionId:${viewModel.actionId}")
        when (viewModel.actionId) {
            "orderConfirm" -> {
                // This null check comes first, so the !! on deliveryOrderId in the later branches
                // of this flow cannot throw.
                if (codePaymentResponse.deliveryOrderId == null) {
                    sendLog()
                    // 注文ステータスがキャンセル
                    run(uiEvent = CodePaymentRedirectUiEvent.NavigateToG30)
                } else if ((codePaymentResponse.retry == true && codePaymentResponse.message == null) || (codePaymentResponse.retry == null && codePaymentResponse.message == null)) {
                    // Reached when message is null and retry is true or null. Retry false with a
                    // null message matches no branch and sends nothing. The point clear flag is
                    // reset before going to G25 with a null message.
                    viewModel.setUsePointClearFlag(false)
                    // 成功時
                    val deliveryOrderId = codePaymentResponse.deliveryOrderId!!
                    run(uiEvent = CodePaymentRedirectUiEvent.NavigateToG25(deliveryOrderId, null, false))
                } else if (codePaymentResponse.retry == false && codePaymentResponse.message == "2") {
                    // G25 receives "2" here, which lets it tell this failed payment apart from the
                    // success call, where the message is null.
                    viewModel.setUsePointClearFlag(false)
                    // APIの戻り値より、決済に失敗、注文状態がオーダー後キャンセルではない
                    val deliveryOrderId = codePaymentResponse.deliveryOrderId!!
                    run(uiEvent = CodePaymentRedirectUiEvent.NavigateToG25(deliveryOrderId, "2", false))
                }
            }
            "paymentChange" -> {
                // Unlike orderConfirm, this flow never resets the point clear flag. A response
                // with retry null and a null message matches no branch.
                if (codePaymentResponse.deliveryOrderId == null) {
                    sendLog()
                    // 注文ステータスがキャンセル
                    run(uiEvent = CodePaymentRedirectUiEvent.NavigateToG30)
                } else if (codePaymentResponse.retry == true && codePaymentResponse.message == null) {
                    // APIの戻り値より、決済処理再試行中、決済を成功
                    val deliveryOrderId = codePaymentResponse.deliveryOrderId!!
                    // G26 gets the order ID, a retry flag and a message. The values are true/null
                    // for a retried success, false/"1" after changing from convenience store
                    // payment, and false/"2" for a failure.
                    run(uiEvent = CodePaymentRedirectUiEvent.NavigateToG26(deliveryOrderId, true, null))
                } else if (codePaymentResponse.retry == null && codePaymentResponse.message == "1") {
                    // APIの戻り値より、コンビニ支払いからの変更時成功
                    val deliveryOrderId = codePaymentResponse.deliveryOrderId!!
                    run(uiEvent = CodePaymentRedirectUiEvent.NavigateToG26(deliveryOrderId, false, "1"))
                } else if (codePaymentResponse.retry == false && codePaymentResponse.message == "2") {
                    // APIの戻り値より、決済に失敗
                    val deliveryOrderId = codePaymentResponse.deliveryOrderId!!
                    run(uiEvent = CodePaymentRedirectUiEvent.NavigateToG26(deliveryOrderId, false, "2"))
                }
            }
            "cart" -> {
                // The cart flow ignores retry and message. It always logs and then goes to G24.
                sendLog()
                // カートからの決済の場合
                val deliveryOrderId = codePaymentResponse.deliveryOrderId ?: ""
                // A missing deliveryOrderId becomes an empty string, so navigation to G24 still
                // happens.
                run(uiEvent = CodePaymentRedirectUiEvent.NavigateToG24(deliveryOrderId))
            }
        }
    }
}
