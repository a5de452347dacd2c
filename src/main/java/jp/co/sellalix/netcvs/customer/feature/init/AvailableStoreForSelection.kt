/*
 * Fetches the stores available for a chosen delivery address and returns them through a
 * continuation inside the view-model scope block. A success resumes with the store. A failure
 * either reports an out-of-area address to the Karte tracker and emits a dialog event, or goes
 * through retryCheck. The shown failure branches resume with null or with a retried lookup.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteErrorIdType
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * 選択された住所から利用可能店舗を取得する
 */
internal suspend fun G03ListViewModel.getAvailableStoreForSelection(
    selectedItem: DeliveryListItem
): AvailableStore? = suspendCoroutineViewModelScope { val continuation = this
    // registDivision "1" drives the cigarette-handling flag sent to the API, the reported address
    // type, and whether city is joined from three fields.
    val isRegistered = selectedItem.registDivision == "1"
    // The !! checks sit inside runCatching, so a missing latitude or longitude becomes a failure
    // here rather than escaping the function.
    val result = runCatching {
        storeRepository.getAvailableStore(
            selectedItem.latitude!!,
            selectedItem.longitude!!,
            handlingCigaretteFlg = isRegistered,
            sortOrderCategory = "1",
            deliverySeqNo = selectedItem.deliverySeqNo
        )
    }
    // Only success resumes here; the failure handling below chooses its own resume.
    result.onSuccess {
        Timber.tag("g03")
        Timber.d("API_CST008 onSuccess $it")
        continuation.resume(it)
    }.onFailure { e ->
        Timber.tag("g03")
        Timber.w("API_CST008 onFailure $e")
    }

    // Only a BadRequest carrying LG_W_CUS2144 is treated as "no enterable store"; every other
    // error, BadRequest or not, goes to retryCheck.
    result.onFailure { error ->
        if (error is SevenNowApiException.BadRequest &&
            error.hasErrorCode(ApiErrorCode.LG_W_CUS2144)
        ) {
            // カルテ送信
            DefaultKarteTracker.addressError(
                isLoggedIn = true,
                errorIdType = KarteErrorIdType.NOT_EXIST_ENTERABLE_STORE,
                addressType = if (isRegistered) {
                    AddressType.PROOST_ADDRESS
                } else {
                    AddressType.SEVENNOW_ADDRESS
                },
                prefecture = selectedItem.prefectures,
                // 登録区分が"1"の場合は住所を連結して送信
                city = if (isRegistered) {
                    // For example, cityCountry "A", townVillage "B" and cityBlock "C" give city
                    // "ABC".
                    selectedItem.cityCountry +
                            selectedItem.townVillage +
                            selectedItem.cityBlock
                } else {
                    selectedItem.cityCountry
                },
                postalCode = selectedItem.postalCode,
                screenId = "g03"
            )
            // エラーダイアログ表示
            _uiEvent.emit(G03ScreenEvent.G03OutOfDeliveryAreaErrorDialog)
            // Null tells the caller there is no store, after the dialog event has been emitted.
            continuation.resume(null)
        } else {
            // If retryCheck invokes onRetryApi, the continuation resumes with getAvailableStore's
            // result for the same item.
            val retryResult = retryCheck(
                error,
                onRetryApi = {
                    continuation.resume(getAvailableStore(selectedItem))
                }
            )
            // A failed retryCheck result becomes an ApiError event and a null result.
            retryResult.onFailure {
                _uiEvent.emit(G03ScreenEvent.ApiError(it))
                continuation.resume(null)
            }
        }
    }
}
