package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * nanacoポイントを利用する
 * @param usePoints nanacoポイント
 */
suspend fun G21PurchaseConfirmViewModel.setUseNanacoPointSuspending(usePoints: Int) {
    // Turns the launched call into a suspend function: the caller resumes after a successful
    // call, after the retry block, or once the API error has been reported.
    suspendCoroutine<Unit> { continuation ->
        viewModelScope.launch {
            runCatching {
                orderRepository.setUseNanacoPoint(usePoints, "g21", false)
            }.onSuccess {
                continuation.resume(Unit)
            }.onFailure {
                // 失敗時はリトライ判定を行い、リトライも失敗した場合はAPIエラーを通知する
                retryCheck(it) {
                    setUseNanacoPoint(usePoints)
                    // Resumes once the retried setUseNanacoPoint has returned.
                    continuation.resume(Unit)
                }.onFailure { apiError ->
                    _uiEvent.emit(G21UiEvent.ApiError(apiError))
                    continuation.resume(Unit)
                }
            }
        }
    }
}
