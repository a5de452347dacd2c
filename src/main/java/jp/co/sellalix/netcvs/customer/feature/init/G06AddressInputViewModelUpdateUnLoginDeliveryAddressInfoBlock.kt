/*
 * Sends an address entered on the G06 screen through
 * deliveryRepository.updateUnLoginDeliveryAddressInfo and suspends until one outcome is chosen.
 * Compared with the request built for updateDeliveryAddress, this request also needs the nearest
 * store number and has no delivery sequence number. It also demands that more fields be present.
 * Errors are handled the same way: a 400 refreshes the transaction token, one internal error code
 * opens G84, and other failures go to retryCheck, whose retry resumes with
 * updateUnLoginDeliveryAddressInfo.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.UpdateUnLoginDeliveryAddressInfoRequest
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlin.coroutines.resume
import timber.log.Timber

internal suspend fun G06AddressInputViewModel.updateUnLoginDeliveryAddressInfoBlock(): Result<String> =
    suspendCoroutineViewModelScope { val continuation = this
        kotlin.runCatching {
            val uiState = uiState.value
            // Selected prefecture and city, the replaced town and block names, both coordinates
            // and nearestStoreNo must all be non-null. If any is null, !! throws inside
            // runCatching before the repository call, and the final else branch handles it. Postal
            // code, banchi, label and building are passed as they are.
            val request = UpdateUnLoginDeliveryAddressInfoRequest(
                postalCode = uiState.postalCode,
                prefectures = uiState.prefecture.selected!!.name,
                cityCountry = uiState.cityCountry.selected!!.name,
                townVillage = uiState.replacedTownVillageName!!,
                cityBlock = uiState.replacedCityBlockName!!,
                address = uiState.banchi,
                label = uiState.addressLabel,
                latitude = uiState.latitude!!,
                longitude = uiState.longitude!!,
                storeNo = uiState.nearestStoreNo!!,
                requestTransactionToken = getTransactionToken(),
                building = uiState.buildingAndRoomNumber
            )
            deliveryRepository.updateUnLoginDeliveryAddressInfo(request)
        }.onSuccess {
            // The tag set here labels only the following log call.
            Timber.tag("g06")
            Timber.d("API_CST014 onSuccess $it")
            continuation.resume(Result.success(it))
        }.onFailure { cause ->
            Timber.tag("g06")
            Timber.w("API_CST014 onFailure $cause")
            when (cause) {
                is SevenNowApiException.BadRequest -> {
                    // The new token comes from the BadRequest exception, so a later request can
                    // use it.
                    updateTransactionToken(cause.requestTransactionToken)
                    // API_CST014にて400エラーが返ってきたらトランザクショントークンをアップデート後、想定外エラーを表示
                    _uiEvent.emit(G06ScreenEvent.UnexpectedError)
                    continuation.resume(Result.failure(cause))
                }

                is SevenNowApiException.InternalError -> when (cause.data?.errorCode) {
                    // Any other errorCode, or a null data or code, is retried instead of opening
                    // G84.
                    ApiErrorCode.SC_W_CSA2273.name -> {
                        val serviceUnavailableUrl = getUrl()
                        _uiEvent.emit(G06ScreenEvent.NavigateToG84(serviceUnavailableUrl))
                        continuation.resume(Result.failure(cause))
                    }

                    else -> retryCheck(cause) {
                        // The retry resumes with the result of updateUnLoginDeliveryAddressInfo,
                        // not with a rerun of this block.
                        continuation.resume(updateUnLoginDeliveryAddressInfo())
                    }.onFailure { retryCause ->
                        _uiEvent.emit(G06ScreenEvent.ApiError(retryCause))
                        continuation.resume(Result.failure(retryCause))
                    }
                }

                else -> retryCheck(cause) {
                    continuation.resume(updateUnLoginDeliveryAddressInfo())
                }.onFailure { retryCause ->
                    _uiEvent.emit(G06ScreenEvent.ApiError(retryCause))
                    continuation.resume(Result.failure(retryCause))
                }
            }
        }
    }
