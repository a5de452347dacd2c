/*
 * Checks at login whether a delivery address change is in progress and, if one is, picks a store
 * for it and tells the caller where to navigate. invoke fetches the address list, takes the first
 * in-progress entry, keeps it in ramRepository, then asks for available stores with that entry's
 * store number. A BadRequest there falls back to a query without the store, then fixes the
 * delivery address to the first store returned. Each API step runs inside runCatching, sends
 * G95UnexpectedError on any other BadRequest, and otherwise hands the error to retryCheck with a
 * block that reruns the same step, reporting ApiError if that yields a failure. Results reach the
 * caller only through onUiEvent, and no event is sent when there is no in-progress entry.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

/**
 * ログイン時 配送先の変更途中の有無による画面遷移分岐 UseCase
 */
class LoginG89WorkInProgressUseCase(
    private val deliveryRepository: DeliveryRepository,
    private val storeRepository: StoreRepository,
    private val ramRepository: RamRepository,
    private val retryCheck: RetryCheck,
    private val karteTracker: KarteTracker
) {

    /**
     * UI で必要な共通イベントの 送出
     */
    interface LoginG89WorkInProgressEvent {
        /**
         * g07 画面に遷移
         */
        object NavigateToG07 : LoginG89WorkInProgressEvent
        /**
         * g95 画面に遷移
         */
        object G95UnexpectedError : LoginG89WorkInProgressEvent
        /**
         * API エラーの通知
         */
        data class ApiError(val throwable: Throwable) : LoginG89WorkInProgressEvent
    }

    /**
     * 変更途中の配送先があれば、その店舗情報を取得して画面遷移する。
     */
    suspend operator fun invoke(
        onUiEvent: suspend (LoginG89WorkInProgressEvent) -> Unit
    ) {
        // This block runs only after the list fetch succeeds. An empty in-progress list ends the
        // flow with no event. The RAM update comes before the store lookup, so the item stays
        // stored even if that lookup later fails.
        getDeliveryAddressList(onUiEvent) { deliveryAddressList ->
            // 変更途中の配送先の先頭を取得する。
            deliveryAddressList.deliveryListWithWorkInProgress.firstOrNull()?.let { deliveryAddressListItem ->
                // 配送先情報を保持する。
                ramRepository.updateDeliveryListItem(deliveryListItem = deliveryAddressListItem)
                // 変更途中の店舗を指定して店舗情報を取得する。 ※APIリトライ・エラー処理を行う
                getAvailableStoreWithWorkInProgress(
                    deliveryListItem = deliveryAddressListItem,
                    onUiEvent = onUiEvent
                )
            }
        }
    }

    /**
     * 変更途中の店舗を指定してオーダー可能店舗情報を取得し、g07へ遷移する。
     * BadRequest の場合は店舗を指定せずに再取得する。
     */
    private suspend fun getAvailableStoreWithWorkInProgress(
        deliveryListItem: DeliveryListItem,
        onUiEvent: suspend (LoginG89WorkInProgressEvent) -> Unit
    ) {
        // A null latitude or longitude (via !!), or an empty storeListRow (via first()), throws
        // inside runCatching. These exceptions are not BadRequest, so they take the retryCheck
        // branch rather than the fallback. Only the first returned row is used.
        runCatching {
            // 指定座標のオーダー可能店舗情報取得
            storeRepository.getAvailableStore(
                latitude = deliveryListItem.latitude!!,
                longitude = deliveryListItem.longitude!!,
                handlingCigaretteFlg = false,
                sortOrderCategory = "2",
                latLongChangeFlg = true,
                enterStoreNo = deliveryListItem.storeNo,
                isNavigating = false
            ).storeListRow.first()
        }.onSuccess { storeInfo ->
            // 取得情報の更新
            updateRamAndKarte(deliveryListItem, storeInfo)
            // g07へ遷移
            onUiEvent(LoginG89WorkInProgressEvent.NavigateToG07)
        }.onFailure { exception ->
            when (exception) {
                is SevenNowApiException.BadRequest -> {
                    // 店舗を指定せずに再取得
                    getAvailableStore(deliveryListItem, onUiEvent)
                }
                else -> {
                    // The retry block calls this same method again, so a retried call can itself
                    // recurse or fall back. If the Result from retryCheck is a failure, that
                    // throwable is sent as ApiError.
                    retryCheck(
                        error = exception,
                    ) {
                        // リトライ実行
                        getAvailableStoreWithWorkInProgress(deliveryListItem, onUiEvent)
                    }.onFailure { retryException ->
                        // エラー情報の通知
                        onUiEvent(LoginG89WorkInProgressEvent.ApiError(throwable = retryException))
                    }
                }
            }
        }
    }

    /**
     * g07へ遷移する場合 状態の更新処理
     */
    private fun updateRamAndKarte(deliveryListItem: DeliveryListItem, store: AvailableStoreListRow) {
        // The chosen row is converted with StoreInfo.of and saved as the entered store before any
        // tracking call.
        ramRepository.updateEnterStoreInfo(StoreInfo.of(store))

        // Example: registDivision "0" gives SEVENNOW_ADDRESS with city set to cityCountry alone.
        // Any other value, such as "1", gives PROOST_ADDRESS with city set to cityCountry followed
        // by townVillage and cityBlock.
        karteTracker.address(
            isLoggedIn = true,
            // 登録区分 "0"：7NOWアドレス　以外：Proostアドレス
            addressType = if (deliveryListItem.registDivision == "0") AddressType.SEVENNOW_ADDRESS else AddressType.PROOST_ADDRESS,
            prefecture = deliveryListItem.prefectures,
            // 登録区分 "0" 以外は町村・番地を付加する
            city = "${deliveryListItem.cityCountry}${if (deliveryListItem.registDivision == "0") "" else deliveryListItem.townVillage + deliveryListItem.cityBlock}",
            postalCode = deliveryListItem.postalCode,
            screenId = "g89"
        )
        // The cart event is sent after the address event. Both are sent as logged in with screen
        // id "g89".
        karteTracker.cart(isLoggedIn = true, screenId = "g89")
    }

    /**
     * 指定地点のオーダー可能店舗情報を取得し、配達先住所を確定する。
     */
    private suspend fun getAvailableStore(
        deliveryListItem: DeliveryListItem,
        onUiEvent: suspend (LoginG89WorkInProgressEvent) -> Unit
    ) {
        // This fallback query omits enterStoreNo and latLongChangeFlg and takes the first row. A
        // BadRequest here has no further fallback and leads straight to G95.
        runCatching {
            // 指定座標のオーダー可能店舗情報取得
            storeRepository.getAvailableStore(
                latitude = deliveryListItem.latitude!!,
                longitude = deliveryListItem.longitude!!,
                handlingCigaretteFlg = false,
                sortOrderCategory = "2",
                isNavigating = false
            ).storeListRow.first()
        }.onSuccess { storeInfo ->
            // 分岐処理へ遷移
            deliveryAddressFix(deliveryListItem, storeInfo, onUiEvent)
        }.onFailure { exception ->
            when (exception) {
                is SevenNowApiException.BadRequest -> {
                    // 無条件でG95遷移
                    onUiEvent(LoginG89WorkInProgressEvent.G95UnexpectedError)
                }
                else -> {
                    // Retrying reruns the query without a store, not the store-specific query.
                    retryCheck(
                        error = exception,
                    ) {
                        // リトライ実行
                        getAvailableStore(deliveryListItem, onUiEvent)
                    }.onFailure { retryException ->
                        // エラー情報の通知
                        onUiEvent(LoginG89WorkInProgressEvent.ApiError(throwable = retryException))
                    }
                }
            }
        }
    }

    /**
     * 配達先住所を確定し、g07へ遷移する。
     */
    private suspend fun deliveryAddressFix(
        deliveryListItem: DeliveryListItem,
        store: AvailableStoreListRow,
        onUiEvent: suspend (LoginG89WorkInProgressEvent) -> Unit
    ) {
        // Only this fallback path calls deliveryAddressFix. A null deliverySeqNo or storeNo throws
        // through !!, which is not a BadRequest, so it goes to retryCheck.
        runCatching {
            // 配達先住所確定
            deliveryRepository.deliveryAddressFix(
                deliverySeqNo = deliveryListItem.deliverySeqNo!!,
                storeNo = store.storeNo!!,
                storeChangeFlg = false,
                isNavigating = false
            )
        }.onSuccess {
            // 正常遷移へ進む
            updateRamAndKarte(deliveryListItem, store)
            // Here RAM and tracking are updated only after the address fix succeeds. The direct
            // path in getAvailableStoreWithWorkInProgress updates them without any fix call.
            onUiEvent(LoginG89WorkInProgressEvent.NavigateToG07)
        }.onFailure { exception ->
            when (exception) {
                is SevenNowApiException.BadRequest -> {
                    // 無条件でG95遷移
                    onUiEvent(LoginG89WorkInProgressEvent.G95UnexpectedError)
                }
                else -> {
                    // The retry reuses the same store and does not query for stores again.
                    retryCheck(
                        error = exception
                    ) {
                        // リトライ実行
                        deliveryAddressFix(deliveryListItem, store, onUiEvent)
                    }.onFailure { retryException ->
                        // エラー情報の通知
                        onUiEvent(LoginG89WorkInProgressEvent.ApiError(throwable = retryException))
                    }
                }
            }
        }
    }

    /**
     * 配送先住所一覧を取得し、成功時に onSuccess を呼ぶ。
     */
    private suspend fun getDeliveryAddressList(
        onUiEvent: suspend (LoginG89WorkInProgressEvent) -> Unit,
        onSuccess: suspend (DeliveryAddressList) -> Unit
    ) {
        // onSuccess runs in Result.onSuccess, outside runCatching, so an exception thrown by the
        // continuation propagates to the caller instead of being retried here.
        runCatching {
            // 配達先アドレス一覧取得
            deliveryRepository.getDeliveryAddressList()
        }.onSuccess {
            // 分岐処理へ遷移
            onSuccess(it)
        }.onFailure { exception ->
            when (exception) {
                is SevenNowApiException.BadRequest -> {
                    // 無条件でG95遷移
                    onUiEvent(LoginG89WorkInProgressEvent.G95UnexpectedError)
                }
                else -> {
                    // The retry passes the same onSuccess along, so after a later successful fetch
                    // the whole chain continues exactly as on a first success.
                    retryCheck(
                        error = exception
                    ) {
                        // リトライ実行
                        getDeliveryAddressList(onUiEvent, onSuccess)
                    }.onFailure { retryException ->
                        // エラー情報の通知
                        onUiEvent(LoginG89WorkInProgressEvent.ApiError(throwable = retryException))
                    }
                }
            }
        }
    }
}
