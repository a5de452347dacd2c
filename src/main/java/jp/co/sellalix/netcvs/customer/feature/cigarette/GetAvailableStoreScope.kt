/*
 * Looks up cigarette-handling stores near the given coordinates, scoped to the delivery item's
 * sequence number when there is one, and resumes the caller's continuation with the store or with
 * null. A BadRequest with error code LG_W_CUS2144 is tracked as an address error and shows the
 * no-store dialog. Failures that are not BadRequest go to the view model's retry check, whose
 * retry block calls getAvailableStore again. If that check fails, an API error event is emitted.
 * All failures are logged at the end, whichever branch ran.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteErrorIdType
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

class GetAvailableStoreScope(
    private val continuation: Continuation<AvailableStore?>,
    private val model: G33AboutPurchaseCigaretteViewModel,
    private val latitude: String,
    private val longitude: String,
    private val deliveryListItem: DeliveryListItem?
) {

    suspend operator fun invoke() {
        runCatching {
            // The cigarette flag and sort category "1" are fixed; a null delivery item sends a
            // null deliverySeqNo.
            model.storeRepository.getAvailableStore(
                latitude,
                longitude,
                handlingCigaretteFlg = true,
                sortOrderCategory = "1",
                deliverySeqNo = deliveryListItem?.deliverySeqNo
            )
        }.onSuccess {
            continuation.resume(it)
        }.onFailure {
            // BadRequest is never retried; without LG_W_CUS2144 it is reported as an API error.
            if (it is SevenNowApiException.BadRequest) {
                if (it.hasErrorCode(ApiErrorCode.LG_W_CUS2144)) {
                    // Reports "no enterable store" for the delivery address to the analytics
                    // tracker, as a logged-in user on screen g33. The city is built by joining
                    // cityCountry, townVillage and cityBlock with no separator.
                    DefaultKarteTracker.addressError(
                        isLoggedIn = true,
                        errorIdType = KarteErrorIdType.NOT_EXIST_ENTERABLE_STORE,
                        addressType = AddressType.PROOST_ADDRESS,
                        prefecture = deliveryListItem?.prefectures,
                        city = deliveryListItem?.let { item -> item.cityCountry + item.townVillage + item.cityBlock },
                        postalCode = deliveryListItem?.postalCode,
                        screenId = "g33"
                    )
                    model._uiEvent.emit(G33ScreenEvent.G33CigaretteDeliveryNoStoreDialog)
                    continuation.resume(null)
                } else {
                    model._uiEvent.emit(G33ScreenEvent.ApiError(it))
                    continuation.resume(null)
                }
            } else {
                // Only failures that are not BadRequest reach the retry check.
                model.retryCheck.invoke(it) {
                    GetAvailableStoreRetryBlock(
                        continuation,
                        model,
                        latitude,
                        longitude,
                        deliveryListItem
                    ).invoke()
                }.onFailure {
                    model._uiEvent.emit(G33ScreenEvent.ApiError(it))
                    continuation.resume(null)
                }
            }
            // Logging runs after every branch above, whether the error was retried, shown as a
            // dialog or reported.
            Timber.d("getAvailableStore: $it")
            it.printStackTrace()
        }
    }
}
