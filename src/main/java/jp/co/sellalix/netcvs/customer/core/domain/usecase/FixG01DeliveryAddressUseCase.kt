/*
 * Works out which delivery address to confirm, finds a store that can serve it, confirms the
 * address against that store, and reports each outcome as a UI event through a suspend callback
 * instead of a return value. Each step wraps one repository call in runCatching and starts the
 * next step from its success lambda, so control moves through nested callbacks: address list, then
 * available stores, then address fix, then a final update-and-navigate call. Failures are sorted
 * by type: BadRequest leads to a step-specific screen or fallback, Unauthorized goes through one
 * shared handler that may refresh the session token and rerun the same step, and anything else
 * becomes ApiError.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.model.karte.KarteErrorIdType

class FixG01DeliveryAddressUseCase(
    private val deliveryRepository: DeliveryRepository,
    private val memberRepository: MemberRepository,
    private val storeRepository: StoreRepository,
    internal val ramRepository: RamRepository,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
    private val karteTracker: KarteTracker,
) {

    /**
     * Addresses with work in progress take priority over addresses that carry a store number, and
     * only the first item of the chosen list is handled.
     */
    suspend operator fun invoke(onUiEvent: suspend (FixG01DeliveryAddressUiEvent) -> Unit) {
        getDeliveryAddressList(onUiEvent) { deliveryAddressList ->
            if (deliveryAddressList.deliveryListWithWorkInProgress.isNotEmpty()) {
                val deliveryListItem = deliveryAddressList.deliveryListWithWorkInProgress.first()
                getAvailableStoreWithWorkInProgress(
                    deliveryListItem = deliveryListItem,
                    onUiEvent = onUiEvent,
                ) { storeRow ->
                    deliveryAddressFix(
                        deliveryListItem = deliveryListItem,
                        storeNo = storeRow.getEnableStore(deliveryListItem)?.storeNo,
                        onUiEvent = onUiEvent,
                    ) {
                        // getEnableStore gets the same row and item that deliveryAddressFix
                        // received, so it returns the store whose number was just confirmed.
                        updateAndNavigateToG07(deliveryListItem, storeRow.getEnableStore(deliveryListItem)!!, onUiEvent)
                    }
                }
            } else if (deliveryAddressList.deliveryListWithStoreNo.isNotEmpty()) {
                val deliveryListItem = deliveryAddressList.deliveryListWithStoreNo.first()
                // Passes the item's own store number as enterStoreNo with sort category "1" and no
                // lat/long change flag, unlike the work-in-progress branch.
                getAvailableStore(
                    deliveryListItem = deliveryListItem,
                    enterStoreNo = deliveryListItem.storeNo,
                    onUiEvent = onUiEvent,
                    sortOrderCategory = "1",
                ) { storeRow ->
                    deliveryAddressFix(
                        deliveryListItem = deliveryListItem,
                        storeNo = storeRow.getEnableStore(deliveryListItem)?.storeNo,
                        onUiEvent = onUiEvent,
                    ) {
                        updateDeliveryAndNavigate(deliveryListItem, storeRow.getEnableStore(deliveryListItem)!!, onUiEvent)
                    }
                }
            } else {
                // Neither list has an entry, so no address is confirmed and the flow goes straight
                // to G03 with existsEnableStore set to true.
                onUiEvent(FixG01DeliveryAddressUiEvent.NavigateToG03(errorCode = "", isPurchaseConfirmation = false, existsEnableStore = true))
            }
        }
    }

    /**
     * onSuccess runs outside runCatching, so an exception thrown by a later step reaches the
     * caller instead of this onFailure.
     */
    internal suspend fun getDeliveryAddressList(onUiEvent: suspend (FixG01DeliveryAddressUiEvent) -> Unit, onSuccess: suspend (DeliveryAddressList) -> Unit) {
        runCatching {
            deliveryRepository.getDeliveryAddressList()
        }.onSuccess {
            onSuccess(it)
        }.onFailure {
            when (it) {
                is SevenNowApiException.BadRequest -> {
                    // A bad request on the address list goes to G04 with logoutFlag false, unlike
                    // the 9004 case in errorHandling.
                    onUiEvent(FixG01DeliveryAddressUiEvent.NavigateToG04(false))
                }

                is SevenNowApiException.Unauthorized -> {
                    it.errorHandling(
                        onUiEvent = onUiEvent,
                        retryApi = { getDeliveryAddressList(onUiEvent, onSuccess) },
                    )
                }

                else -> {
                    onUiEvent(FixG01DeliveryAddressUiEvent.ApiError(it))
                }
            }
        }
    }

    /**
     * Searches with sort category "2" and latLongChangeFlg true. A null latitude or longitude
     * throws inside runCatching and ends up as an ApiError event.
     */
    internal suspend fun getAvailableStoreWithWorkInProgress(deliveryListItem: DeliveryListItem, onUiEvent: suspend (FixG01DeliveryAddressUiEvent) -> Unit, onSuccess: suspend (AvailableStore) -> Unit) {
        runCatching {
            storeRepository.getAvailableStore(
                latitude = deliveryListItem.latitude!!,
                longitude = deliveryListItem.longitude!!,
                handlingCigaretteFlg = false,
                sortOrderCategory = "2",
                latLongChangeFlg = true,
                enterStoreNo = deliveryListItem.storeNo,
            ).also {
                // An empty store list is turned into an IllegalStateException, so it is reported
                // as ApiError and getEnableStore never sees an empty list.
                if (it.storeListRow.isEmpty()) {
                    error("200ステータスでは1件以上の入店可能店舗が必須です")
                }
            }
        }.onSuccess {
            onSuccess(it)
        }.onFailure {
            when (it) {
                is SevenNowApiException.BadRequest -> {
                    // On a bad request this falls back to a plain search with no enterStoreNo, the
                    // same sort category and latLongChangeFlg false. A bad request from that
                    // search leads to tracking and G03.
                    getAvailableStore(deliveryListItem, null, "2", onUiEvent, onSuccess)
                }
                is SevenNowApiException.Unauthorized -> {
                    it.errorHandling(
                        onUiEvent = onUiEvent,
                        retryApi = { getAvailableStoreWithWorkInProgress(deliveryListItem, onUiEvent, onSuccess) },
                    )
                }

                else -> {
                    onUiEvent(FixG01DeliveryAddressUiEvent.ApiError(it))
                }
            }
        }
    }

    internal suspend fun getAvailableStore(
        deliveryListItem: DeliveryListItem,
        enterStoreNo: String?,
        sortOrderCategory: String,
        onUiEvent: suspend (FixG01DeliveryAddressUiEvent) -> Unit,
        onSuccess: suspend (AvailableStore) -> Unit,
    ) {
        runCatching {
            storeRepository.getAvailableStore(
                latitude = deliveryListItem.latitude!!,
                longitude = deliveryListItem.longitude!!,
                handlingCigaretteFlg = false,
                sortOrderCategory = sortOrderCategory,
                enterStoreNo = enterStoreNo,
                latLongChangeFlg = false,
            ).also {
                if (it.storeListRow.isEmpty()) {
                    error("200ステータスでは1件以上の入店可能店舗が必須です")
                }
            }
        }.onSuccess {
            onSuccess(it)
        }.onFailure {
            when (it) {
                is SevenNowApiException.BadRequest -> {
                    // 操作失敗情報をトラッキング
                    trackDeliveryAddressEmptyError(deliveryListItem)
                    // Uses the server's error code and existsEnableStore false, which tells G03
                    // that no store can serve this address.
                    onUiEvent(FixG01DeliveryAddressUiEvent.NavigateToG03(it.errorCode, false, false))
                }
                is SevenNowApiException.Unauthorized -> {
                    it.errorHandling(
                        onUiEvent = onUiEvent,
                        retryApi = { getAvailableStore(deliveryListItem, enterStoreNo, sortOrderCategory, onUiEvent, onSuccess) },
                    )
                }

                else -> {
                    onUiEvent(FixG01DeliveryAddressUiEvent.ApiError(it))
                }
            }
        }
    }

    /**
     * Confirms the address with storeChangeFlg always false. A null deliverySeqNo or storeNo
     * throws inside runCatching and becomes an ApiError event.
     */
    internal suspend fun deliveryAddressFix(
        deliveryListItem: DeliveryListItem,
        storeNo: String?,
        onUiEvent: suspend (FixG01DeliveryAddressUiEvent) -> Unit,
        onSuccess: suspend () -> Unit,
    ) {
        runCatching {
            deliveryRepository.deliveryAddressFix(
                deliverySeqNo = deliveryListItem.deliverySeqNo!!,
                storeNo = storeNo!!,
                storeChangeFlg = false,
            )
        }.onSuccess {
            onSuccess()
        }.onFailure {
            when (it) {
                is SevenNowApiException.BadRequest -> onUiEvent(FixG01DeliveryAddressUiEvent.NavigateToG84(url = getCustomerSystemErrorUrlUseCase(null)))
                is SevenNowApiException.Unauthorized -> {
                    it.errorHandling(
                        onUiEvent = onUiEvent,
                        retryApi = { deliveryAddressFix(deliveryListItem, storeNo, onUiEvent, onSuccess) },
                    )
                }

                else -> {
                    onUiEvent(FixG01DeliveryAddressUiEvent.ApiError(it))
                }
            }
        }
    }

    /**
     * The token is saved only when the member is logged in. On failure this emits ApiError and
     * returns a failed Result, so errorHandling does not retry.
     */
    private suspend fun fetchAppSessionToken(onUiEvent: suspend (FixG01DeliveryAddressUiEvent) -> Unit): Result<Unit> {
        return runCatching {
            memberRepository.fetchAppSessionToken()
            if (memberRepository.isLoggedIn()) {
                memberRepository.saveAppSessionToken()
            }
        }.onFailure {
            onUiEvent(FixG01DeliveryAddressUiEvent.ApiError(it))
        }
    }

    /**
     * セッショントークン取得処理にリトライ処理を挟む専用メソッド
     */
    private suspend fun SevenNowApiException.Unauthorized.errorHandling(
        onUiEvent: suspend (FixG01DeliveryAddressUiEvent) -> Unit,
        retryApi: suspend () -> Unit,
    ) {
        // Example: code 9005 refreshes the token and then reruns the same step, which goes through
        // this handler again if it is refused once more. 9004 sends the user to G04 with logout,
        // and 9006 asks for login again. A null data or any other code becomes ApiError.
        when (data?.errorCode) {
            ApiErrorCode.SC_W_CSA9004.name -> {
                onUiEvent(FixG01DeliveryAddressUiEvent.NavigateToG04(true))
            }
            ApiErrorCode.SC_W_CSA9005.name -> {
                fetchAppSessionToken(onUiEvent).onSuccess {
                    retryApi()
                }
            }
            ApiErrorCode.SC_W_CSA9006.name -> {
                onUiEvent(FixG01DeliveryAddressUiEvent.RetryLogin)
            }

            else -> {
                onUiEvent(FixG01DeliveryAddressUiEvent.ApiError(this))
            }
        }
    }

    internal fun AvailableStore.getEnableStore(deliveryListItem: DeliveryListItem): AvailableStoreListRow? {
        // Prefers the row whose store number matches the address. With rows [456, 123] and address
        // store 123 it returns 123, and with no match it returns 456. first() throws on an empty
        // list, but both store lookups reject empty lists.
        return storeListRow.firstOrNull { it.storeNo == deliveryListItem.storeNo }
            ?: storeListRow.first()
    }

    /**
     * 住所登録/変更時の操作失敗内容をトラッキングする。
     * GetAvalableStoreAPIを呼び出して操作失敗レスポンスの場合のみトラッキングする
     *
     * @param deliveryListItem 配送先住所一覧項目
     */
    private suspend fun trackDeliveryAddressEmptyError(deliveryListItem: DeliveryListItem) {
        // Runs only on the bad-request branch of getAvailableStore, not on the work-in-progress
        // lookup, whose bad request falls back instead.
        karteTracker.addressError(
            isLoggedIn = memberRepository.isLoggedIn(),
            errorIdType = KarteErrorIdType.NOT_EXIST_ENTERABLE_STORE,
            addressType = if (deliveryListItem.registDivision == "1") AddressType.PROOST_ADDRESS else AddressType.SEVENNOW_ADDRESS,
            prefecture = deliveryListItem.prefectures,
            city = if (deliveryListItem.registDivision == "1") {
                // When registDivision is "1", the city field joins city, town and block, and for
                // any other division it is the city alone.
                deliveryListItem.cityCountry + deliveryListItem.townVillage + deliveryListItem.cityBlock
            } else {
                deliveryListItem.cityCountry
            },
            postalCode = deliveryListItem.postalCode,
            screenId = "g01",
        )
    }

    /**
     * Events the caller must act on. Each failing path emits at most one of them and then stops,
     * and only a refreshed-token retry continues the flow.
     */
    sealed interface FixG01DeliveryAddressUiEvent {
        /**
         * errorCode carries the server code from a failed store search, and existsEnableStore is
         * false only on that path.
         */
        data class NavigateToG03(val errorCode: String, val isPurchaseConfirmation: Boolean, val existsEnableStore: Boolean) : FixG01DeliveryAddressUiEvent

        data class NavigateToG04(val logoutFlag: Boolean) : FixG01DeliveryAddressUiEvent

        data class ApiError(val throwable: Throwable) : FixG01DeliveryAddressUiEvent

        /**
         * Emitted for Unauthorized code 9006.
         */
        object RetryLogin : FixG01DeliveryAddressUiEvent

        object CheckLauncherIntentOrNavigateToG07 : FixG01DeliveryAddressUiEvent

        /**
         * url comes from GetCustomerSystemErrorUrlUseCase when the address fix is rejected with a
         * bad request.
         */
        data class NavigateToG84(val url: String) : FixG01DeliveryAddressUiEvent
    }
}
