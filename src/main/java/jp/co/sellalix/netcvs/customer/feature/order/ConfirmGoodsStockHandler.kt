/*
 * Turns each stock-confirmation event from the use case into changes on the purchase-confirmation
 * view model. It writes to the model's _uiState and emits G21UiEvent values on _uiEvent. The
 * handler is passed around as a plain function, and each call launches its own coroutine in the
 * given scope, so the caller never waits for a branch to finish. The Dialog and whole-message
 * branches wait for model.getDelayTime(startTime) before emitting, using the start time fixed when
 * the handler was built.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.domain.usecase.ConfirmG21GoodsStockUseCase
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.feature.order.domain.applyGoodsStockInfo
import jp.co.sellalix.netcvs.customer.feature.order.domain.applyStep4Error
import jp.co.sellalix.netcvs.customer.feature.order.domain.lockSelectedCardByCvvError
import jp.co.sellalix.netcvs.customer.feature.order.domain.toG21UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent] ごとの分岐処理。
 * UI イベントは各パスごとに ViewModel の _uiEvent に送出する。
 */
class ConfirmGoodsStockHandler(
    private val scope: CoroutineScope,
    private val model: G21PurchaseConfirmViewModel,
    private val startTime: Long
) : (ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent) -> Unit {

    /**
     * This returns at once, because the branch work runs in a coroutine launched in scope, so the
     * delays below never block the caller.
     */
    override fun invoke(event: ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent) {
        scope.launch {
            when (event) {
                is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.Dialog -> {
                    // The model computes the wait length from the startTime captured at
                    // construction, and the wait runs before the converted dialog event is
                    // emitted.
                    delay(model.getDelayTime(startTime))
                    model._uiEvent.emit(event.toG21UiEvent())
                }

                ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ClearCreditCvvList -> {
                    // This branch only resets the model's entered CVV list and emits no UI event.
                    model.clearInputtedCreditCvvList()
                }

                is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowWholeMessageArea -> {
                    // The message pattern is written to state before the delay, so it is already
                    // in place when the dismiss-and-scroll event follows.
                    model._uiState.update {
                        it.copy(
                            wholeMessagePattern = event.pattern
                        )
                    }
                    delay(model.getDelayTime(startTime))
                    model._uiEvent.emit(G21UiEvent.OnDismissAndScrollToTop)
                }

                is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.NavigateToG24Screen -> {
                    model._uiEvent.emit(G21UiEvent.NavigateToG24Screen(event.deliveryOrderId))
                }

                is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.NavigateToG04Screen -> {
                    // The G04 address map screen receives a parameter that marks purchase
                    // confirmation and carries the event's error type as its error code.
                    val param = G04ScreenParam(
                        isPurchaseConfirmation = true,
                        errorCode = event.errorType
                    )
                    model._uiEvent.emit(G21UiEvent.NavigateToG04AddressMapScreen(param))
                }

                is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ShowApiError -> {
                    // The dismiss event is emitted before the error event on the same stream, so
                    // collectors see them in that order.
                    model._uiEvent.emit(G21UiEvent.DismissDialog)
                    model._uiEvent.emit(G21UiEvent.ApiError(event.error))
                }

                is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.NavigateToG84 -> {
                    model._uiEvent.emit(G21UiEvent.NavigateToG84WebView(event.url))

                }


                ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.InitWithPaymentMethodError -> {
                    // This puts the CS_G21_007 string, looked up in the state's own resource map,
                    // into the step 4 error list, then emits Initialize before DismissDialog.
                    model._uiState.update { state ->
                        state.updateStep4ErrorByConfirm(
                            listOf(
                                state.strResMap.getStrRes(StringResourceG21.CS_G21_007)
                            )
                        )
                    }
                    model._uiEvent.emit(G21UiEvent.Initialize)
                    model._uiEvent.emit(G21UiEvent.DismissDialog)
                }

                ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.CvvValidationLimitReached -> {
                    // Once the CVV attempt limit is reached, the selected card is locked in state
                    // before the dialog closes and the view scrolls to the error.
                    model._uiState.update { it.lockSelectedCardByCvvError() }
                    model._uiEvent.emit(G21UiEvent.DismissDialog)
                    model._uiEvent.emit(G21UiEvent.ScrollToErrorMessage)
                }

                is ConfirmG21GoodsStockUseCase.ConfirmG21UiEvent.ScrollToErrorMessage -> {
                    // The step 4 errors are applied first, and the goods stock info is applied to
                    // that result, both inside a single update of the state.
                    model._uiState.update { state ->
                        state.applyStep4Error(event.result)
                            .applyGoodsStockInfo(event.result)
                    }
                    // 状態反映後、少し待ってからダイアログを閉じてエラー位置へスクロールする
                    delay(500)
                    model._uiEvent.emit(G21UiEvent.DismissDialog)
                    model._uiEvent.emit(G21UiEvent.ScrollToErrorMessage)
                }

                else -> {}
            }
        }
    }
}
