/*
 * Sends a payment-method fix request for a delivery order and passes a successful result back
 * through the given continuation. The inputted credit CVV list is cleared once the request
 * finishes, whether it succeeds or fails. Failures are mapped, by exception type and then by error
 * code, to events on _uiEvent. Any other exception type goes through retryCheck, which can call
 * this function again with the same arguments.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.ChangePaymentFixRequest
import jp.co.sellalix.netcvs.customer.core.model.FixPaymentMethodRequest
import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.constant.toApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal suspend fun G26ChangePaymentMethodViewModel.fixPaymentMethodInScope(
    continuation: Continuation<FixPaymentMethodRequest>,
    deliveryOrderId: String?,
    paymentMethodCode: ChangePaymentFixRequest.PaymentMethodCode?,
    requestTransactionToken: String?,
    creditCardSequenceNo: Int?
) {
    // A null payment method code returns before any request is sent. A null order id or
    // transaction token is sent as an empty string.
    val changePaymentFixRequest = ChangePaymentFixRequest(
        deliveryOrderId = deliveryOrderId.orEmpty(),
        paymentMethod = paymentMethodCode ?: return,
        requestTransactionToken = requestTransactionToken.orEmpty(),
        creditCardSeqNo = creditCardSequenceNo
    )
    val result =
        runCatching { orderRepository.fixPaymentMethod(changePaymentFixRequest) }
    // On success the result resumes the caller's continuation, and the check below then returns
    // because there is no exception.
    if (result.isSuccess) {
        clearInputtedCreditCvvList()
        continuation.resume(result.getOrThrow())
    }
    val exception = result.exceptionOrNull() ?: return
    clearInputtedCreditCvvList()
    when (exception) {
        is SevenNowApiException.Conflict -> {
            _uiEvent.emit(G26UiEvent.InitScreen)
        }

        is SevenNowApiException.InternalError -> {
            // Error codes are matched against enum names as strings, so a null data or errorCode
            // goes to the generic ApiError event.
            val data = exception.data
            val errorCode = data?.errorCode
            when {
                errorCode == ApiErrorCode.LG_W_CUS0432.name -> {
                    _uiEvent.emit(G26UiEvent.NavigateToG71Screen(G71GeneralMessagePattern.P003))
                }
                errorCode == ApiErrorCode.SC_W_CSA2202.name -> {
                    val errorUrl = getCustomerSystemErrorUrlUseCase(null)
                    _uiEvent.emit(G26UiEvent.NavigateToG84(errorUrl))
                }
                else -> {
                    _uiEvent.emit(G26UiEvent.ApiError(exception))
                }
            }
        }

        is SevenNowApiException.BadRequest -> {
            // A token carried by a BadRequest replaces the stored transaction token before any
            // screen event is emitted.
            val transactionToken = exception.requestTransactionToken
            if (transactionToken != null) {
                ramRepository.updateTransactionToken(transactionToken)
            }
            // The card used for this attempt is moved to the top of the list for every BadRequest,
            // whatever the error code.
            sortSelectedCreditCardAtTop(
                selectedCreditCardSeqNo = creditCardSequenceNo
            )
            val errorCode = exception.errorCode
            when {
                errorCode == ApiErrorCode.LG_W_CUS0431.name -> {
                    _uiEvent.emit(G26UiEvent.NavigateToG71Screen(G71GeneralMessagePattern.P002))
                }

                errorCode == ApiErrorCode.LG_W_CUS2139.name || errorCode == ApiErrorCode.LG_W_CUS2213.name || errorCode == ApiErrorCode.LG_W_CUS2214.name || errorCode == ApiErrorCode.SC_W_CSA1800.name || errorCode == ApiErrorCode.LG_W_CUS2216.name -> {
                    // The code is converted again to the enum. If that conversion yields null, no
                    // event is emitted.
                    val apiErrorCode = exception.errorCode?.toApiErrorCode()
                    if (apiErrorCode != null) {
                        fixPaymentMethodErrorMessage(apiErrorCode, creditCardSequenceNo)
                    }
                }

                else -> {
                    // Only these two codes clear local member info and open G04 with the code and
                    // true. Any other BadRequest code emits no event here.
                    if (errorCode == ApiErrorCode.LG_W_7ID2205.name || errorCode == ApiErrorCode.LG_W_7ID2207.name) {
                        clearLocalMemberInfo()
                        _uiEvent.emit(
                            G26UiEvent.NavigateToG04Screen(
                                exception.errorCode,
                                true
                            )
                        )
                    }
                }
            }
        }

        else -> {
            // Other failures go through the retry check, which may run the fix request again
            val retryResult = retryCheck(exception) {
                // The retry passes the original arguments and the same continuation, including the
                // original transaction token rather than one stored above.
                fixPaymentMethodInScope(
                    continuation,
                    deliveryOrderId,
                    paymentMethodCode,
                    requestTransactionToken,
                    creditCardSequenceNo
                )
            }
            // If the retry check ends in failure, that error is shown as a generic API error.
            val error2 = retryResult.exceptionOrNull()
            if (error2 != null) {
                _uiEvent.emit(G26UiEvent.ApiError(error2))
            }
        }
    }
}
