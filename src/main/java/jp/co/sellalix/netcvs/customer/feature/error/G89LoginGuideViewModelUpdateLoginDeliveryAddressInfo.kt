/*
 * Sends the login delivery address update as a suspending call and turns the outcome into either a
 * returned response or a screen event. Success resumes the caller with the response. Failures emit
 * a G89Event on _uiEvent and resume with null, so a null result means the UI has already been told
 * what to do. Unauthorized errors pass through retryCheck first.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.UpdateLoginDeliveryAddressInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.resume
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import timber.log.Timber

internal suspend fun G89LoginGuideViewModel.updateLoginDeliveryAddressInfoAndNavigate(): UpdateLoginDeliveryAddressInfoResponse? =
    suspendCoroutineViewModelScope { val continuation = this
        runCatching {
            deliveryRepository.updateLoginDeliveryAddressInfo()
        }.onSuccess {
            Timber.i("API_CST015 onSuccess $it")
            continuation.resume(it)
        }.onFailure {
            Timber.e("API_CST015 onFailure $it")
            if (it is SevenNowApiException.Unauthorized) {
                // On a successful retry the retried call resumes the caller itself
                retryCheck(it) {
                    continuation.resume(updateLoginDeliveryAddressInfo())
                }.onFailure { retryException ->
                    _uiEvent.emit(G89Event.ApiError(retryException))
                    continuation.resume(null)
                }
            } else if (it is SevenNowApiException.InternalError) {
                val url = getCustomerSystemErrorUrlUseCase(null)
                // The code is matched against enum names: only LG_E_CSA2365 leads to G04 with a
                // false flag, while SC_W_CSA2273 and any other or missing code lead to G84 with
                // the system error URL.
                when (it.data?.errorCode) {
                    ApiErrorCode.SC_W_CSA2273.name -> {
                        // G84へ遷移
                        _uiEvent.emit(G89Event.NavigateToG84(url))
                    }

                    ApiErrorCode.LG_E_CSA2365.name -> {
                        // G04へ遷移
                        _uiEvent.emit(G89Event.NavigateToG04(false))
                    }

                    else -> {
                        // G84へ遷移
                        _uiEvent.emit(G89Event.NavigateToG84(url))
                    }
                }
                continuation.resume(null)
            } else {
                // G84へ遷移
                val url = getCustomerSystemErrorUrlUseCase(null)
                // Any failure that is neither Unauthorized nor InternalError also lands on G84.
                _uiEvent.emit(G89Event.NavigateToG84(url))
                continuation.resume(null)
            }
        }
    }
