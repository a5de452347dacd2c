/*
 * Fetches the delivery address list inside a view-model-scoped suspension, logs the outcome, and
 * resumes with the list or with null.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlin.coroutines.resume
import timber.log.Timber

internal suspend inline fun G06AddressInputViewModel.getDeliveryAddressListInlined(): DeliveryAddressList? =
    suspendCoroutineViewModelScope { val continuation = this
        runCatching {
            deliveryRepository.getDeliveryAddressList()
        }.onSuccess {
            Timber.tag("g06")
            Timber.d("API_CST009 onSuccess $it")
            continuation.resume(it)
        }.onFailure {
            Timber.tag("g06")
            Timber.w("API_CST009 onFailure $it")
            // On failure, retryCheck may run the block, which calls getDeliveryAddressList again
            // and resumes with that result; if retryCheck reports failure, an ApiError event is
            // emitted instead.
            val retryResult = retryCheck(it) {
                continuation.resume(getDeliveryAddressList())
            }
            retryResult.onFailure { e ->
                _uiEvent.emit(G06ScreenEvent.ApiError(e))
                continuation.resume(null)
            }
        }
    }
