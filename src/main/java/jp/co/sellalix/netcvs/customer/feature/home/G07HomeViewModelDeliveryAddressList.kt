package jp.co.sellalix.netcvs.customer.feature.home

import timber.log.Timber
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** ユーザーの配送先住所一覧を取得. */
internal suspend fun G07HomeViewModel.getDeliveryAddressListInlined(continuation: Continuation<DeliveryAddressList?>)
{
    try
    {
        // A successful fetch resumes the waiting caller with the list directly.
        continuation.resume(deliveryRepository.getDeliveryAddressList(false))
    }
    catch (throwable: SevenNowApiException.BadRequest)
    {
        // BadRequest is not retried; it is reported as an unexpected-error event and the caller
        // gets null.
        _uiEvent.emit(G07HomeUiEvent.G95UnexpectedError)
        Timber.d("getDeliveryAddressList: $throwable")
        continuation.resume(null)
    }
    catch (throwable: Throwable)
    {
        // On a successful retry the waiting caller is resumed with the fresh list
        retryCheck(throwable) { continuation.resume(getDeliveryAddressList()) }
            .onFailure {
                _uiEvent.emit(G07HomeUiEvent.ApiError(it))
                continuation.resume(null)
            }
        // Logged after retryCheck returns, whatever its outcome.
        Timber.d("getDeliveryAddressList: $throwable")
    }
}
