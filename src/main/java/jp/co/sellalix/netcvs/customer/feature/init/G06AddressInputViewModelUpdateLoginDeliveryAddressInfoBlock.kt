/*
 * Sends the address entered on the G06 screen to the server through
 * deliveryRepository.updateDeliveryAddress and suspends until an outcome is chosen. The current UI
 * state is copied into an update request, and the string returned by the repository resumes the
 * caller as a success. Any throw, including a missing coordinate, goes to the failure path. That
 * path picks by exception type whether to store a new transaction token, send the screen to the
 * G84 page, or pass the error to retryCheck, whose retry resumes with the result of
 * updateLoginDeliveryAddressInfo.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.UpdateLoginDeliveryAddressInfoRequest
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlin.coroutines.resume
import timber.log.Timber

internal suspend fun G06AddressInputViewModel.updateLoginDeliveryAddressInfoBlock(): Result<String> =
    suspendCoroutineViewModelScope { val continuation = this
        kotlin.runCatching {
            // One snapshot of the state is read, so every request field comes from the same
            // moment.
            val uiState = uiState.value
            // Latitude and longitude must already be set: a null makes !! throw inside
            // runCatching, so nothing is sent and the final else branch handles the
            // NullPointerException. The other location fields may be null.
            val request = UpdateLoginDeliveryAddressInfoRequest(
                resistDivision = "0",
                latitude = uiState.latitude!!,
                longitude = uiState.longitude!!,
                requestTransactionToken = getTransactionToken(),
                deliverySeqNo = uiState.deliveryListItem?.deliverySeqNo,
                postalCode = uiState.postalCode,
                prefectures = uiState.prefecture.selected?.name,
                cityCountry = uiState.cityCountry.selected?.name,
                townVillage = uiState.replacedTownVillageName,
                cityBlock = uiState.replacedCityBlockName,
                address = uiState.banchi,
                building = uiState.buildingAndRoomNumber,
                label = uiState.addressLabel
            )
            deliveryRepository.updateDeliveryAddress(request)
        }.onSuccess {
            // Timber.tag applies only to the next log call, so it labels the line below.
            Timber.tag("g06")
            Timber.d("API_CST001 onSuccess $it")
            continuation.resume(Result.success(it))
        }.onFailure { cause ->
            Timber.tag("g06")
            Timber.w("API_CST001 onFailure $cause")
            when (cause) {
                is SevenNowApiException.BadRequest -> {
                    // The token stored here is the one carried by the BadRequest exception itself.
                    updateTransactionToken(cause.requestTransactionToken)
                    // API_CST001にて400エラーが返ってきたらトランザクショントークンをアップデート後、想定外エラーを表示
                    _uiEvent.emit(G06ScreenEvent.UnexpectedError)
                    continuation.resume(Result.failure(cause))
                }

                is SevenNowApiException.InternalError -> when (cause.data?.errorCode) {
                    // Only this error code leads to the G84 page, using the URL from getUrl;
                    // another code, or null data or errorCode, falls to the retry path.
                    ApiErrorCode.SC_W_CSA2273.name -> {
                        val serviceUnavailableUrl = getUrl()
                        _uiEvent.emit(G06ScreenEvent.NavigateToG84(serviceUnavailableUrl))
                        continuation.resume(Result.failure(cause))
                    }

                    else -> retryCheck(cause) {
                        // A retry does not rerun this block; it resumes with whatever
                        // updateLoginDeliveryAddressInfo returns, success or failure.
                        continuation.resume(updateLoginDeliveryAddressInfo())
                    }.onFailure { retryCause ->
                        _uiEvent.emit(G06ScreenEvent.ApiError(retryCause))
                        continuation.resume(Result.failure(retryCause))
                    }
                }

                else -> retryCheck(cause) {
                    continuation.resume(updateLoginDeliveryAddressInfo())
                }.onFailure { retryCause ->
                    _uiEvent.emit(G06ScreenEvent.ApiError(retryCause))
                    continuation.resume(Result.failure(retryCause))
                }
            }
        }
    }
