/*
 * Cancels an in-progress code payment as soon as the state object is built, then turns the API
 * result into one UI event. Success is routed by the view model's actionId and failure by
 * exception type and error code. Each outcome is passed to the inherited run, and several
 * combinations deliberately pass nothing. The coroutineScope, viewModel and run used here all come
 * from CodePaymentRedirectScreenState, which is built from the same navigation and initializer.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.CodePaymentResponse
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.feature.error.navigation.navigateToG71GeneralMessageScreen
import jp.co.sellalix.netcvs.customer.feature.order.navigation.CodePaymentNavigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.navigateToG21PurchaseConfirmScreenForCart
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("FunctionName")
class G39CodePaymentRedirectScreenState(
    codePaymentNavigation: CodePaymentNavigation,
    initializer: CodePaymentRedirectScreenStateInitializer,
) : CodePaymentRedirectScreenState(codePaymentNavigation, initializer) {

    /**
     * Construction alone starts the cancel request, so callers must not call anything first, and
     * every new instance sends another request.
     */
    init {
        execute()
    }

    private fun execute() {
        coroutineScope.launch {
            // Only one of the onSuccess and onFailure blocks runs for a given result, so exactly
            // one of the two navigate methods is reached per request.
            viewModel.cancelCodePayment().let { response ->
                response.onSuccess {
                    Timber.tag("g39")
                        .d("API_COR026 onSuccess ${it}")
                    successNavigate(it)
                }
                response.onFailure {
                    Timber.tag("g39")
                        .w("API_COR026 onFailure ${it}")
                    failureNavigate(it)
                }
            }
        }
    }

    private fun failureNavigate(throwable: Throwable) {
        val actionId = viewModel.actionId
        val codePaymentManagementNo = viewModel.codePaymentManagementNo
        when (throwable) {
            is SevenNowApiException.BadRequest -> {
                // && binds tighter than ||, so this reads (cart and SC_I_CUS0125) or (cart and
                // SC_W_CUS2117). Any other BadRequest emits no event. For example, actionId
                // "orderConfirm" with SC_I_CUS0125 leaves the screen where it is.
                if (actionId == "cart"
                    && throwable.errorCode == ApiErrorCode.SC_I_CUS0125.name
                    || actionId == "cart"
                    && throwable.errorCode == ApiErrorCode.SC_W_CUS2117.name) {
                    // The third argument is "1" here, while the success path for "cart" passes
                    // null for it. This is how the purchase confirm screen can tell a failed
                    // cancel from a successful one.
                    run(CodePaymentRedirectUiEvent.NavigateToScreen { navController ->
                        navController.navigateToG21PurchaseConfirmScreenForCart(
                            codePaymentManagementNo,
                            false,
                            "1",
                        )
                    })
                }
            }
            is SevenNowApiException.InternalError -> {
                // If data is null, its error code is null and falls to else, which reports a
                // generic ApiError.
                when (throwable.data?.errorCode) {
                    ApiErrorCode.LG_W_CUS0431.name -> run(CodePaymentRedirectUiEvent.NavigateToScreen {
                        it.navigateToG71GeneralMessageScreen(G71GeneralMessagePattern.P002)
                    })
                    ApiErrorCode.LG_W_CUS0432.name -> run(CodePaymentRedirectUiEvent.NavigateToScreen {
                        it.navigateToG71GeneralMessageScreen(G71GeneralMessagePattern.P003)
                    })
                    else -> run(CodePaymentRedirectUiEvent.ApiError(throwable))
                }
            }
            else -> run(CodePaymentRedirectUiEvent.ApiError(throwable))
        }
    }

    private fun successNavigate(response: CodePaymentResponse) {
        val actionId = viewModel.actionId
        // An actionId other than the three listed emits no event.
        when (actionId) {
            "orderConfirm" -> {
                // A null deliveryOrderId emits nothing. Only retry == null combined with message
                // null or "2" navigates. For example, retry null with message "1", or any non-null
                // retry, produces no event.
                response.deliveryOrderId?.let { deliveryOrderId ->
                    if (response.retry == null && response.message == null) {
                        // Points usage is cleared before going to G25 only on the orderConfirm
                        // path; the paymentChange branch below leaves the flag untouched.
                        viewModel.setUsePointClearFlag(false)
                        run(CodePaymentRedirectUiEvent.NavigateToG25(
                            deliveryOrderId = deliveryOrderId,
                            paymentFlag = null,
                            shouldShowBackButton = false,
                        ))
                    } else if (response.retry == null && response.message == "2") {
                        viewModel.setUsePointClearFlag(false)
                        run(CodePaymentRedirectUiEvent.NavigateToG25(
                            deliveryOrderId = deliveryOrderId,
                            paymentFlag = "2",
                            shouldShowBackButton = false,
                        ))
                    }
                }
            }
            "paymentChange" -> {
                response.deliveryOrderId?.let { deliveryOrderId ->
                    if (response.retry == null && response.message == null) {
                        run(CodePaymentRedirectUiEvent.NavigateToG26(
                            deliveryOrderId = deliveryOrderId,
                            retryPopupDisplayFlag = false,
                            paymentChangeFlag = null,
                        ))
                    } else if (response.retry == null && response.message == "2") {
                        run(CodePaymentRedirectUiEvent.NavigateToG26(
                            deliveryOrderId = deliveryOrderId,
                            retryPopupDisplayFlag = false,
                            paymentChangeFlag = "2",
                        ))
                    }
                }
            }
            "cart" -> {
                // For the cart flow the response body is not inspected at all; navigation uses
                // only the management number held by the view model.
                run(CodePaymentRedirectUiEvent.NavigateToScreen { navController ->
                    navController.navigateToG21PurchaseConfirmScreenForCart(
                        viewModel.codePaymentManagementNo,
                        false,
                        null,
                    )
                })
            }
        }
    }
}
