/*
 * Fetches the delivery address list and hands it to the caller through the supplied continuation
 * instead of a return value. A bad request emits navigation to G95 and resumes with null. Other
 * failures go through retryCheck; if that fails, an ApiError event is emitted and null is resumed.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

internal suspend fun G89LoginGuideViewModel.getDeliveryAddressListInlined(continuation: Continuation<DeliveryAddressList?>) {
    val result = try {
        deliveryRepository.getDeliveryAddressList().also {
            Timber.i("API_CST009 onSuccess")
        }
    } catch (t: Throwable) {
        Timber.e("API_CST009 onFailure $t")
        when (t) {
            is SevenNowApiException.BadRequest -> {
                _uiEvent.emit(G89Event.NavigateToG95)
                continuation.resume(null)
            }
            else -> {
                // 再取得をリトライし、リトライできない場合はAPIエラーを通知する
                retryCheck(t) {
                    continuation.resume(getDeliveryAddressList())
                }.onFailure {
                    _uiEvent.emit(G89Event.ApiError(it))
                    continuation.resume(null)
                }
            }
        }
        // Leaves once the failure branch has handled the error, so the success resume at the end
        // never runs without a fetched result.
        return
    }
    continuation.resume(result)
}
