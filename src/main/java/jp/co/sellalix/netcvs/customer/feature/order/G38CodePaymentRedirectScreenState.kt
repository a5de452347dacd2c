/*
 * Runs the code-payment failure call once when the state is built and turns its Result into one UI
 * event passed to run. On success, the event depends on viewModel.actionId ("orderConfirm",
 * "paymentChange" or "cart") and on the response's retry and message fields. On failure, it
 * depends on the exception type and its error code. viewModel, coroutineScope and run come from
 * CodePaymentRedirectScreenState, and every navigation is expressed as a
 * CodePaymentRedirectUiEvent rather than a direct call here.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.FailureCodeSettlementResponse
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.feature.error.navigation.navigateToG71GeneralMessageScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.CodePaymentNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForCart
import kotlinx.coroutines.launch
import timber.log.Timber

class G38CodePaymentRedirectScreenState(
    codePaymentNavigation: CodePaymentNavigation,
    initializer: CodePaymentRedirectScreenStateInitializer,
) : CodePaymentRedirectScreenState(
    codePaymentNavigation = codePaymentNavigation,
    initializer = initializer,
) {
    /**
     * Construction alone starts the API call, so each new instance issues one failedCodePayment
     * request.
     */
    init {
        execute()
    }

    private fun execute() {
        coroutineScope.launch {
            // fold splits the Result: a value goes to successNavigate and any exception goes to
            // failureNavigate, each after a log line under the "g38" tag.
            viewModel.failedCodePayment()
                .fold(
                    onSuccess = {
                        Timber.tag("g38").d("API_COR025 onSuccess $it")

                        successNavigate(response = it)
                    },
                    onFailure = {
                        Timber.tag("g38").w("API_COR025 onFailure $it")

                        failureNavigate(throwable = it)
                    },
                )
        }
    }

    private fun failureNavigate(throwable: Throwable) {
        // Both values are read into locals before branching, so the navigation lambda below uses
        // the values as they were when the failure arrived.
        val actionId = viewModel.actionId
        val codePaymentManagementNo = viewModel.codePaymentManagementNo

        when (throwable) {
            is SevenNowApiException.BadRequest -> {
                // Both conditions require actionId "cart". For example, "cart" with SC_W_CUS2117
                // leads to G21 with paymentConfirmFlag "1", while the same code with
                // "orderConfirm" matches nothing.
                when {
                    // From the cart, these error codes send the user back to the purchase confirm screen
                    (actionId == "cart" && throwable.errorCode == ApiErrorCode.SC_I_CUS0125.name) ||
                    (actionId == "cart" && throwable.errorCode == ApiErrorCode.SC_W_CUS2117.name) -> {
                        run(
                            CodePaymentRedirectUiEvent.NavigateToScreen {
                                it.navigateToG21PurchaseConfirmScreenForCart(
                                    codePaymentManagementNo = codePaymentManagementNo,
                                    cartRecoveryPopupFlag = false,
                                    paymentConfirmFlag = "1",
                                )
                            },
                        )
                    }
                }
            }
            is SevenNowApiException.InternalError -> {
                // data is nullable, so a missing payload yields a null code, which matches neither
                // constant and falls to the generic ApiError event.
                when (throwable.data?.errorCode) {
                    // Each of these two codes maps to a fixed G71 message pattern: LG_W_CUS0431 to
                    // P002 and LG_W_CUS0432 to P003.
                    ApiErrorCode.LG_W_CUS0431.name -> {
                        run(
                            CodePaymentRedirectUiEvent.NavigateToScreen {
                                it.navigateToG71GeneralMessageScreen(G71GeneralMessagePattern.P002)
                            },
                        )
                    }
                    ApiErrorCode.LG_W_CUS0432.name -> {
                        run(
                            CodePaymentRedirectUiEvent.NavigateToScreen {
                                it.navigateToG71GeneralMessageScreen(G71GeneralMessagePattern.P003)
                            },
                        )
                    }
                    else -> {
                        run(CodePaymentRedirectUiEvent.ApiError(throwable))
                    }
                }
            }
            else -> {
                // Every other exception type, including ones not derived from
                // SevenNowApiException, is reported as a generic ApiError.
                run(CodePaymentRedirectUiEvent.ApiError(throwable))
            }
        }
    }

    private fun successNavigate(response: FailureCodeSettlementResponse) {
        // actionId is matched against plain string literals, so any other value, including null,
        // selects no branch.
        when (viewModel.actionId) {
            "orderConfirm" -> {
                val deliveryOrderId = response.deliveryOrderId
                // Without a deliveryOrderId, the orderConfirm path sends no event.
                if (deliveryOrderId != null) {
                    // Both accepted cases need message == null. retry null or true gives G25 with
                    // paymentFlag null, while retry false with message "2" gives paymentFlag "2".
                    if (
                        (response.retry == null && response.message == null) ||
                        (response.retry == true && response.message == null)
                    ) {
                        // ç”»é¢é·ç§»æ¡ä»¶ï¼šAPIãƒ¬ã‚¹ãƒãƒ³ã‚¹.retryãŒãƒŒãƒ«ã¾ãŸã¯ã€trueã€‘æ–‡å­—åˆ—ã®æ™‚ã§ã€ã‹ã¤ã€APIãƒ¬ã‚¹ãƒãƒ³ã‚¹.messageãŒãƒŒãƒ«ã®æ™‚ã§ã‚ã‚‹
                        viewModel.setUsePointClearFlag(false)
                        run(
                            CodePaymentRedirectUiEvent.NavigateToG25(
                                deliveryOrderId = deliveryOrderId,
                                paymentFlag = null,
                                shouldShowBackButton = false,
                            ),
                        )
                    } else if (response.retry == false && response.message == "2") {
                        // ç”»é¢é·ç§»æ¡ä»¶ï¼šAPIãƒ¬ã‚¹ãƒãƒ³ã‚¹.retryã®å€¤ãŒã€falseã€‘ ã‹ã¤ï¼ˆandï¼‰APIãƒ¬ã‚¹ãƒãƒ³ã‚¹.messageã®å€¤ãŒã€2ã€‘ã§ã‚ã‚‹
                        viewModel.setUsePointClearFlag(false)
                        run(
                            CodePaymentRedirectUiEvent.NavigateToG25(
                                deliveryOrderId = deliveryOrderId,
                                paymentFlag = "2",
                                shouldShowBackButton = false,
                            ),
                        )
                    }
                }
            }
            "paymentChange" -> {
                val deliveryOrderId = response.deliveryOrderId
                if (deliveryOrderId != null) {
                    // The three accepted combinations map to G26 as follows: (retry null, message
                    // "1") gives popup false and flag "1"; (true, null) gives popup true and flag
                    // null; (false, "2") gives popup false and flag "2".
                    if (response.retry == null && response.message == "1") {
                        run(
                            CodePaymentRedirectUiEvent.NavigateToG26(
                                deliveryOrderId = deliveryOrderId,
                                retryPopupDisplayFlag = false,
                                paymentChangeFlag = "1",
                            ),
                        )
                    } else if (response.retry == true && response.message == null) {
                        // ç”»é¢é·ç§»æ¡ä»¶ï¼šAPIãƒ¬ã‚¹ãƒãƒ³ã‚¹.retryãŒã€trueã€‘ ã§ã‹ã¤ï¼ˆandï¼‰APIãƒ¬ã‚¹ãƒãƒ³ã‚¹.messageãŒnullã®æ™‚ã§ã‚ã‚‹
                        run(
                            CodePaymentRedirectUiEvent.NavigateToG26(
                                deliveryOrderId = deliveryOrderId,
                                retryPopupDisplayFlag = true,
                                paymentChangeFlag = null,
                            ),
                        )
                    } else if (response.retry == false && response.message == "2") {
                        // ç”»é¢é·ç§»æ¡ä»¶ï¼šAPIãƒ¬ã‚¹ãƒãƒ³ã‚¹.retryãŒã€falseã€‘æ–‡å­—åˆ— ã§ã‹ã¤ï¼ˆandï¼‰APIãƒ¬ã‚¹ãƒãƒ³ã‚¹.messageãŒã€2ã€‘æ–‡å­—åˆ—
                        run(
                            CodePaymentRedirectUiEvent.NavigateToG26(
                                deliveryOrderId = deliveryOrderId,
                                retryPopupDisplayFlag = false,
                                paymentChangeFlag = "2",
                            ),
                        )
                    }
                }
            }
            "cart" -> {
                // cartç”»é¢ã‹ã‚‰ã®é·ç§»ã§ã€å¤±æ•—ã‚³ãƒ¼ãƒ‰æ±ºæ¸ˆã®æˆå¦ã¯è€ƒæ…®ã›ãšã«g21ã‹ã‚‰æ³¨æ–‡ã‚’ã‚„ã‚Šç›´ã—
                run(
                    CodePaymentRedirectUiEvent.NavigateToScreen {
                        // Success from the cart always returns to G21 with paymentConfirmFlag "2",
                        // unlike the "1" used on the cart failure path. Here
                        // codePaymentManagementNo is read from viewModel when the lambda runs.
                        it.navigateToG21PurchaseConfirmScreenForCart(
                            codePaymentManagementNo = viewModel.codePaymentManagementNo,
                            cartRecoveryPopupFlag = false,
                            paymentConfirmFlag = "2",
                        )
                    },
                )
            }
        }
    }
}
