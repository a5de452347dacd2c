/*
 * Confirms the delivery order through the order repository and turns the outcome into a nullable
 * result plus UI events for the G25 order confirmation screen. The call suspends until a branch
 * resumes the continuation: success resumes with the OrderConfirmFix, while handled API failures
 * resume with null and then emit a navigation, dialog, reload or error event chosen by exception
 * type and error code. A transaction token returned on success or on a bad request is written to
 * ramRepository. Other failures go through retryCheck, which may resume with a second attempt's
 * result.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmFix
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.resume
import timber.log.Timber

/**
 APIリクエスト_scope：注文確定（お届け商品注文確定API）
 */
suspend fun G25OrderConfirmViewModel.orderConfirmFixScope(): OrderConfirmFix? =
    suspendCoroutineViewModelScope { val continuation = this
        // The null assertions below throw inside runCatching, so missing confirmation data or a
        // missing order id ends up in the final else branch, not as a crash.
        runCatching {
            val orderConfirmationData = uiState.value.orderConfirmationData!!
            val deliveryOrderId = orderConfirmationData.deliveryOrder!!.deliveryOrderId!!
            val usePoints = orderConfirmationData.usePoints
            // Sends the order id and the points to use, both read from the current UI state
            // snapshot.
            orderRepository.orderConfirmFix(deliveryOrderId, usePoints)
        }.onSuccess { result ->
            Timber.tag("g25").d("API_COR017 onSuccess $result")
            // The token is stored before resuming, so it is already updated when the caller gets
            // the result.
            result.requestTransactionToken?.let { ramRepository.updateTransactionToken(it) }
            continuation.resume(result)
        }.onFailure { e ->
            Timber.tag("g25").w("API_COR017 onFailure $e")
            when (e) {
                is SevenNowApiException.BadRequest -> {
                    // Resumes with null first, so the caller's result does not depend on which
                    // event below is emitted.
                    continuation.resume(null)
                    e.requestTransactionToken?.let { ramRepository.updateTransactionToken(it) }
                    when {
                        // The codes are checked in this order, and only the first match picks the
                        // event.
                        e.hasErrorCode(ApiErrorCode.LG_W_CUS0431) -> {
                            _uiEvent.emit(G25OrderConfirmUiEvent.NavigateToG71(G71GeneralMessagePattern.P002))
                        }

                        e.hasErrorCode(ApiErrorCode.LG_W_CUS2100) -> {
                            _uiEvent.emit(G25OrderConfirmUiEvent.NanacoPointErrorDialog)
                        }

                        e.hasErrorCode(ApiErrorCode.LG_W_CUS2101) -> {
                            _uiEvent.emit(G25OrderConfirmUiEvent.NanacoPointOtherErrorDialog)
                        }

                        e.hasErrorCode(ApiErrorCode.LG_W_CUS2139) -> {
                            // Shows the CS_G25_109 message and then scrolls the screen to the top.
                            updateErrorMessage(StringResourceG25.CS_G25_109)
                            _uiEvent.emit(G25OrderConfirmUiEvent.ScrollToTop)
                        }

                        // Any of these five codes triggers a reload of the screen.
                        e.hasErrorCode(ApiErrorCode.LG_W_CUS1814) ||
                                e.hasErrorCode(ApiErrorCode.LG_W_CUS0374) ||
                                e.hasErrorCode(ApiErrorCode.LG_W_CUS0375) ||
                                e.hasErrorCode(ApiErrorCode.LG_W_CUS0377) ||
                                e.hasErrorCode(ApiErrorCode.LG_W_CUS0378) -> {
                            _uiEvent.emit(G25OrderConfirmUiEvent.Reload)
                        }

                        else -> {
                            // A bad request with none of the listed codes falls back to the
                            // unexpected-error dialog.
                            _uiEvent.emit(G25OrderConfirmUiEvent.G95UnexpectedErrorDialog)
                        }
                    }
                }

                is SevenNowApiException.Conflict -> {
                    continuation.resume(null)
                    // Compares the raw error code string with the enum constant's name; a null
                    // data or code goes to the generic ApiError event.
                    if (e.data?.errorCode == (ApiErrorCode.LG_W_CUS0439.name)) {
                        _uiEvent.emit(G25OrderConfirmUiEvent.G95UnexpectedErrorDialog)
                    } else {
                        _uiEvent.emit(G25OrderConfirmUiEvent.ApiError(e))
                    }
                }

                is SevenNowApiException.InternalError -> {
                    continuation.resume(null)
                    // Codes 0432 and 0512 lead to message pattern P003, SC_W_CSA2202 opens a web
                    // view at the URL from the use case called with null, and any other code,
                    // including null, becomes a generic ApiError event.
                    when (val errorData = e.data?.errorCode) {
                        ApiErrorCode.LG_W_CUS0432.name, ApiErrorCode.LG_W_CUS0512.name -> {
                            _uiEvent.emit(G25OrderConfirmUiEvent.NavigateToG71(G71GeneralMessagePattern.P003))
                        }

                        else -> {
                            when (errorData) {
                                ApiErrorCode.SC_W_CSA2202.name -> {
                                    _uiEvent.emit(
                                        G25OrderConfirmUiEvent.NavigateToG84WebView(
                                            getCustomerSystemErrorUrlUseCase(null)
                                        )
                                    )
                                }

                                else -> {
                                    _uiEvent.emit(G25OrderConfirmUiEvent.ApiError(e))
                                }
                            }
                        }
                    }
                }

                else -> {
                    // Any other failure goes through the retry check; the retry resumes with its own result
                    retryCheck(e) {
                        // The retry's result, which may be null, becomes the result of this whole
                        // call.
                        continuation.resume(orderConfirmFixRetry())
                    }.onFailure { retryError ->
                        continuation.resume(null)
                        // When retryCheck reports failure, the caller gets null and the retry's
                        // error is shown as an ApiError event.
                        _uiEvent.emit(G25OrderConfirmUiEvent.ApiError(retryError))
                    }
                }
            }
        }
    }
