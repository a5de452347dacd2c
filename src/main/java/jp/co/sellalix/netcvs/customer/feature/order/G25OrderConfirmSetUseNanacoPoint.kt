/*
 * Sends the request that applies a points amount to the order, then resumes a waiting caller with
 * true or false. The view model passes in the continuation of its suspended setUseNanacoPoint
 * call. Each handled path resumes that continuation once, either directly or, on a retryable
 * error, through G25OrderConfirmSetUseNanacoPointRetry, which reruns the whole flow and resumes it
 * with the rerun's result.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class G25OrderConfirmSetUseNanacoPoint(
    val continuation: Continuation<@ParameterName("result") Boolean>,
    val model: G25OrderConfirmViewModel,
    val usePoints: Int,
) {
    suspend operator fun invoke() {
        model.orderRepository
            .runCatching { setUseNanacoPoint(usePoints) }
            .onSuccess {
                // Once the request succeeds, the held `usePoints` input is reset to 0.
                model.ramRepository.updatePurchaseConfirmScreenInputData(
                    model.ramRepository.purchaseConfirmScreenInputData.copy(usePoints = 0)
                )
                continuation.resume(true)
            }
            .onFailure {
                when (it) {
                    is SevenNowApiException.BadRequest -> {
                        // A bad request is final: no retry is offered, the error dialog event is
                        // queued and the caller gets false.
                        model._uiEvent.emit(G25OrderConfirmUiEvent.G95UnexpectedErrorDialog)
                        continuation.resume(false)
                    }
                    else -> {
                        // Any other error goes to the retry check. If the retry block runs, it
                        // resumes this same continuation with the rerun's outcome. If the check
                        // fails, ApiError is emitted and the caller gets false.
                        model.retryCheck(it) { // リトライチェック
                            G25OrderConfirmSetUseNanacoPointRetry(
                                continuation,
                                model,
                                usePoints
                            )()
                        }
                            .onFailure { failure ->
                                model._uiEvent.emit(G25OrderConfirmUiEvent.ApiError(failure))
                                continuation.resume(false)
                            }
                    }
                }
            }
    }
}
