/*
 * Loads the initial payment-change data for one delivery order and turns the outcome into screen
 * state or a one-off UI event. On success, the registered card list is reordered around the card
 * whose authorization failed, and the reshaped response, the radio-button state and one empty CVV
 * entry per card are written to _uiState. A notification message is then chosen, and only after
 * that is continuation resumed. On failure this call does not resume continuation itself:
 * BadRequest and InternalError are routed by error code to navigation, dialog, logout or ApiError
 * events. Any other error goes to retryCheck, whose retry calls this function again with the same
 * arguments and continuation.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern
import jp.co.sellalix.netcvs.customer.core.model.sortSelectedItemAtTop
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * 決済方法変更の初期情報を取得し、画面の状態を更新する
 * 取得に成功した場合は [continuation] を再開する
 */
internal suspend fun G26ChangePaymentMethodViewModel.initPaymentChangeSuspend(
        deliveryOrderId: String,
        continuation: Continuation<Unit>,
        screenArgMessage: StringResourceG26?
    ) {
        // The !! turns a null response into a NullPointerException that runCatching captures; it
        // matches neither API exception type and so ends up in the retry branch.
        orderRepository.runCatching { initPaymentChange(deliveryOrderId)!! }
            .onFailure { e ->
                Timber.tag("g26")
                // Timber.tag applies only to the next log call, so the tag must be set right
                // before each log line.
                Timber.w("API_COR019 onFailure $e")
                when (e) {
                    // 400(BadRequest)時の振り分け
                    is SevenNowApiException.BadRequest -> {
                        when { // エラーコードによる振り分け
                            // BadRequest codes are tested with hasErrorCode in this order, so
                            // CUS0431 wins if several codes are present.
                            e.hasErrorCode(ApiErrorCode.LG_W_CUS0431) -> {
                                _uiEvent.emit(G26UiEvent.NavigateToG71Screen(
                                    pattern = G71GeneralMessagePattern.P002))
                            }
                            // Member info is cleared before the event is emitted, so the login
                            // screen opens with the local session already gone; logoutFlag=true
                            // carries that fact along.
                            e.hasErrorCode(ApiErrorCode.LG_W_7ID2205)
                            || e.hasErrorCode(ApiErrorCode.LG_W_7ID2207) -> {
                                // ログイン関連の情報をクリアする
                                clearLocalMemberInfo()
                                // G04画面へ遷移
                                _uiEvent.emit(
                                    G26UiEvent.NavigateToG04Screen(
                                        errorType = e.errorCode, logoutFlag = true))
                            }
                            else -> {
                                _uiEvent.emit(G26UiEvent.ApiError(e))
                            }
                        }
                    }
                    // 500(InternalError)時の振り分け
                    is SevenNowApiException.InternalError -> {
                        // A null data or errorCode matches no branch and falls through to
                        // ApiError.
                        val errorCode = e.data?.errorCode
                        when (errorCode) {
                            ApiErrorCode.LG_W_CUS0432.name -> {
                                _uiEvent.emit(G26UiEvent.NavigateToG71Screen(
                                    pattern = G71GeneralMessagePattern.P003))
                            }
                            ApiErrorCode.SC_W_CSA2292.name -> {
                                _uiEvent.emit(G26UiEvent.LoginGuideDialog)
                            }
                            ApiErrorCode.SC_W_CSA2293.name -> {
                                // This branch emits no event; the outcome is left to
                                // logoutRequest.
                                logoutRequest()
                            }
                            else -> {
                                _uiEvent.emit(G26UiEvent.ApiError(e))
                            }
                        }
                    }
                    else -> {
                        // 指定されたHTTPリクエストを試行する
                        retryCheck(e,
                            onRetryApi = {
                                initPaymentChangeSuspend(
                                    deliveryOrderId = deliveryOrderId,
                                    continuation = continuation,
                                    screenArgMessage = screenArgMessage,
                                )
                            })
                            .onFailure { retryException ->
                                _uiEvent.emit(G26UiEvent.ApiError(retryException))
                            }
                    }
                }
            }
            .onSuccess { paymentChangeResponse ->
                Timber.tag("g26")
                Timber.d("API_COR019 onSuccess $paymentChangeResponse")

                // 仮売上に失敗したクレジットカードをリストの先頭に並べる
                val creditCardSeqNoThatFailedAuth = paymentChangeResponse.creditCardSeqNoThatFailedAuth
                // A seq no is kept only when the failed one is non-null and actually present in
                // the list. For example, if the failed seq no is "3" and the list holds "1" and
                // "2", the result is null.
                val registeredCreditCardSeqNoThatFailedAuth = paymentChangeResponse.registeredCreditCardList
                    ?.firstOrNull { creditCardSeqNoThatFailedAuth != null && it.creditCardSeqNo == creditCardSeqNoThatFailedAuth }
                    ?.creditCardSeqNo
                // A null card list stays null and is never sorted.
                val sortedCreditCardList = paymentChangeResponse.registeredCreditCardList?.let {
                    it.sortSelectedItemAtTop(registeredCreditCardSeqNoThatFailedAuth)
                }

                // The copy keeps every other field of the response and swaps in only the reordered
                // card list.
                paymentChangeResponse
                    .copy(
                        registeredCreditCardList = sortedCreditCardList
                    ).also { reshapedPaymentChangeResponse ->
                        // 決済方法初期状態のラジオボタンの選択を設定する
                        val radioButtonState = PaymentMethodRadioButtonState.of(reshapedPaymentChangeResponse.previousPaymentMethod.orEmpty())
                        // A null previousPaymentMethod is not in the list, so the flag is false,
                        // while the radio state above receives an empty string instead.
                        val isPreviousPaymentMethodIsCreditCard = reshapedPaymentChangeResponse.previousPaymentMethod in listOf("20", "21", "22")

                        // 画面の状態を更新する
                        _uiState.update {
                            // The CVV list has one empty string per card, e.g. 3 cards give ["",
                            // "", ""] and a null list gives an empty list, so its indexes line up
                            // with the card list.
                            it.copy(
                                paymentChange = reshapedPaymentChangeResponse,
                                paymentRadioButtonState = radioButtonState,
                                // 前回決済方法がクレカの場合の処理
                                isPreviousCreditCard = isPreviousPaymentMethodIsCreditCard,
                                // クレジットカードリストの要素数を設定する
                                inputtedCreditCvvList = List(paymentChangeResponse.registeredCreditCardList?.size ?: 0, { "" })
                            )
                        }

                        // A message passed in from the previous screen takes precedence over any
                        // lock message.
                        if (screenArgMessage != null) {
                            // 遷移元エラーの表示
                            updateNotificationMessageId(screenArgMessage)
                        } else {
                            // These flags are read from the state after the update above; a client
                            // lock is checked before a card lock.
                            when {
                                // クレジットカード決済の利用制限のエラーの表示設定 ※クライアントロックの方が優先度は高い
                                uiState.value.creditCardClientLockFlg -> {
                                    setCreditCardLockedErrorMsgForClientLock()
                                }
                                // クレジットカード決済の利用制限のエラーの表示設定
                                uiState.value.initCreditCardLockFlg == true -> {
                                    setCreditCardLockedErrorMsgForCardLock()
                                }
                                else -> {
                                    updateNotificationMessageId(
                                        stringId = StringResourceG26.CS_G26_025)

                                    // Only the no-lock case explicitly resets the locked-error
                                    // flag.
                                    _uiState.update { it.copy(isCreditCardLockedErrorShown = false) }
                                }
                            }
                        }
                        // Resuming last means the code waiting on continuation sees the state and
                        // message already set.
                        continuation.resume(Unit)
                    }
            }
    }
