package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.UpdateLoginDeliveryAddressInfoRequest
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.ram.CorrectAddressInfo

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 注文側の情報更新
 */
private suspend fun updateLoginDeliveryAddressInfo(): Result<String> =
    suspendCoroutineViewModelScope { continuation ->
        val correctAddressInfo: CorrectAddressInfo? =
            ramRepository.getPurchaseConfirmScreenInputData().correctAddressInfo
        runCatching {
            // Kotlin's toString on a null value yields "null", so without held correction info
            // both coordinates are sent as that text.
            val request = UpdateLoginDeliveryAddressInfoRequest(
                correctAddressFlag = "2",
                correctLatitude = correctAddressInfo?.correctLatitude.toString(),
                correctLongitude = correctAddressInfo?.correctLongitude.toString(),
                transactionToken = transactionToken
            )
            deliveryRepository.updateDeliveryAddress(request = request)
        }
            .onSuccess { balanceProductCode ->
                val deliveryListItemItem = ramRepository.getDeliveryListItem()
                // The cached delivery item is updated only after the server accepts the change,
                // and only if one is held.
                deliveryListItemItem?.let {
                    ramRepository.updateDeliveryListItem(
                        it.copy(
                            correctLatitude = correctAddressInfo?.correctLatitude.toString(),
                            correctLongitude = correctAddressInfo?.correctLongitude.toString()
                        )
                    )
                }
                continuation.resume(balanceProductCode)
            }.onFailure { throwable ->
                when (throwable) {
                    is SevenNowApiException.BadRequest -> {
                        // Keep the token returned with the error so the next request uses it; this
                        // path never retries.
                        throwable.requestTransactionToken?.let {
                            ramRepository.updateTransactionToken(transactionToken = it)
                        }
                        _uiEvent.emit(G21UiEvent.G95UnexpectedErrorDialog)
                        continuation.resumeWithException(throwable)
                        return@onFailure
                    }

                    is SevenNowApiException.InternalError -> {
                        // Only this error code opens the web view; other internal errors fall
                        // through to the retry check.
                        if (throwable.data?.errorCode == ApiErrorCode.SC_W_CSA2273.name) {
                            val url = getCustomerSystemErrorUrlUseCase(null)
                            _uiEvent.emit(G21UiEvent.NavigateToG84WebView(url = url))
                            continuation.resumeWithException(throwable)
                            return@onFailure
                        }
                    }

                    else -> {}
                }
                retryCheck(
                    throwable = throwable,
                    onRetry = {
                        // the retried call's result completes the original caller
                        continuation.resumeWith(updateLoginDeliveryAddressInfo())
                    }
                ).onFailure { retryError ->
                    _uiEvent.emit(G21UiEvent.ApiError(retryError))
                    // The caller gets the original failure, while the UI is shown the retry error.
                    continuation.resumeWithException(throwable)
                }
            }
    }
