/*
 * Decides where the delivery-address flow goes next. It loads the delivery address list, fetches
 * the enterable stores for one chosen delivery entry, and can also commit a store for an entry.
 * Results reach the caller only through success callbacks and the onUiEvent sink, never through
 * return values. Each API step runs inside runCatching and maps failures the same way:
 * Unauthorized goes to errorHandling, which may refresh the app session token and rerun the same
 * step with the same callbacks; InternalError becomes UnexpectedError; unlisted exceptions become
 * ApiError. BadRequest is the one failure each step handles in its own way.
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

/**
 * The class keeps no mutable state of its own, so repeated or retried calls share only what the
 * repositories hold; ramRepository is internal, so other code in the module can reach it through
 * an instance.
 */
@Suppress("ReturnCount")
class FixG04DeliveryAddressUseCase(
    private val deliveryRepository: DeliveryRepository,
    private val memberRepository: MemberRepository,
    private val storeRepository: StoreRepository,
    internal val ramRepository: RamRepository,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase,
    private val karteTracker: KarteTracker,
) {
    /**
     * Picks one delivery entry by priority: the first work-in-progress entry, else the first entry
     * with a store number, else none. For example, an empty work-in-progress list and two
     * store-number entries means only the first store-number entry is queried. If loading the list
     * fails, no branch here runs, because getDeliveryAddressList has already emitted the failure
     * event.
     */
    suspend operator fun invoke(
        onUiEvent: suspend (FixG04DeliveryAddressUiEvent) -> Unit,
    ) {
        getDeliveryAddressList(
            onUiEvent = onUiEvent,
            onSuccess = { result ->
                when {
                    // 編集中商品がある場合は、編集中商品の配送先の入店可能店舗を取得
                    result.deliveryListWithWorkInProgress.isNotEmpty() -> {
                        // Only the first entry is used; the isNotEmpty guard in the when condition
                        // keeps first() from throwing NoSuchElementException.
                        val deliveryListWithWorkInProgress = result.deliveryListWithWorkInProgress.first()
                        // The enabled store of the list is fixed and stored in RAM before G07
                        // opens.
                        getAvailableStoreWithWorkInProgress(
                            deliveryListItem = deliveryListWithWorkInProgress,
                            onUiEvent = onUiEvent,
                            onSuccess = { availableStore ->
                                onStoreSelected(deliveryListWithWorkInProgress, onUiEvent, availableStore)
                            },
                        )
                    }
                    // 配送先指定商品がある場合は、最新の配送先指定商品の入店可能店舗を取得
                    result.deliveryListWithStoreNo.isNotEmpty() -> {
                        val deliveryListWithStoreNo = result.deliveryListWithStoreNo.first()
                        getAvailableStore(
                            deliveryListItem = deliveryListWithStoreNo,
                            onUiEvent = onUiEvent,
                            onSuccess = { availableStore ->
                                if (availableStore.storeListRow.isNotEmpty()) {
                                    // A non-empty store list sends the user to G03 with
                                    // existsEnableStore true and an empty errorCode, as no API
                                    // error is attached to this result.
                                    onUiEvent(
                                        FixG04DeliveryAddressUiEvent.NavigateToG03(
                                            errorCode = "",
                                            isPurchaseConfirmation = false,
                                            existsEnableStore = true,
                                        ),
                                    )
                                    // The labelled return leaves only this lambda, so the
                                    // zero-store NavigateToG03 event below is not emitted as well.
                                    return@getAvailableStore
                                }

                                // 入店可能店舗0件の場合はG03に遷移
                                onUiEvent(
                                    FixG04DeliveryAddressUiEvent.NavigateToG03(
                                        errorCode = "",
                                        isPurchaseConfirmation = false,
                                        existsEnableStore = false,
                                    ),
                                )
                            },
                        )
                    }
                    // どちらも無い場合はG03へ遷移
                    else -> onUiEvent(
                        FixG04DeliveryAddressUiEvent.NavigateToG03(
                            errorCode = "",
                            isPurchaseConfirmation = false,
                            existsEnableStore = true,
                        ),
                    )
                }
            },
        )
    }

    /**
     * A BadRequest from the list API is read as the user having no delivery addresses and becomes
     * DeliveryAddressListEmpty instead of an error. The Unauthorized retry passes the original
     * onSuccess along, so a successful retry still reaches invoke's branch selection.
     */
    internal suspend fun getDeliveryAddressList(
        onUiEvent: suspend (FixG04DeliveryAddressUiEvent) -> Unit,
        onSuccess: suspend (result: DeliveryAddressList) -> Unit,
    ) {
        runCatching {
            deliveryRepository.getDeliveryAddressList()
        }.onSuccess { result ->
            onSuccess(result)
        }.onFailure { throwable ->
            when (throwable) {
                is SevenNowApiException.BadRequest -> {
                    onUiEvent(FixG04DeliveryAddressUiEvent.DeliveryAddressListEmpty)
                }

                is SevenNowApiException.Unauthorized -> {
                    errorHandling(throwable, onUiEvent = onUiEvent) {
                        // Each new round of this recursion needs another SC_W_CSA9005 response,
                        // because errorHandling reruns the step only after a successful token
                        // refresh.
                        getDeliveryAddressList(onUiEvent, onSuccess)
                    }
                }

                is SevenNowApiException.InternalError -> {
                    // サーバーエラーの場合は予期せぬエラー
                    onUiEvent(FixG04DeliveryAddressUiEvent.UnexpectedError)
                }

                else -> {
                    // その他のエラーはApiErrorとして通知
                    onUiEvent(FixG04DeliveryAddressUiEvent.ApiError(throwable))
                }
            }
        }
    }

    /**
     * Queries stores around the entry's coordinates with sort category "2", latLongChangeFlg true
     * and the entry's storeNo as enterStoreNo. A null latitude or longitude makes !! throw
     * NullPointerException inside runCatching, which ends in the else branch as ApiError. A
     * successful response with no rows fails the check with IllegalStateException, which also
     * becomes ApiError, not the BadRequest fallback.
     */
    internal suspend fun getAvailableStoreWithWorkInProgress(
        deliveryListItem: DeliveryListItem,
        onUiEvent: suspend (FixG04DeliveryAddressUiEvent) -> Unit,
        onSuccess: suspend (result: AvailableStore) -> Unit,
    ) {
        runCatching {
            val result = storeRepository.getAvailableStore(
                latitude = deliveryListItem.latitude!!,
                longitude = deliveryListItem.longitude!!,
                handlingCigaretteFlg = false,
                sortOrderCategory = "2",
                latLongChangeFlg = true,
                enterStoreNo = deliveryListItem.storeNo,
            )
            // 入店可能店舗が0件の場合はエラーとする
            check(result.storeListRow.isNotEmpty()) { "200ステータスでは1件以上の入店可能店舗が必須です" }
            // 200の場合は存在確定
            result
        }.onSuccess { result ->
            onSuccess(result)
        }.onFailure { throwable ->
            when (throwable) {
                is SevenNowApiException.BadRequest -> {
                    // BadRequestの場合は編集中商品有りとして再取得する
                    getAvailableStore(
                        isWorkInProgress = true,
                        deliveryListItem = deliveryListItem,
                        onUiEvent = onUiEvent,
                        onSuccess = onSuccess,
                    )
                }

                is SevenNowApiException.Unauthorized -> {
                    // Reruns this same query with the same entry and callbacks once the session
                    // token has been refreshed.
                    errorHandling(throwable, onUiEvent = onUiEvent) {
                        getAvailableStoreWithWorkInProgress(deliveryListItem, onUiEvent, onSuccess)
                    }
                }

                else -> {
                    // その他のエラーはApiErrorとして通知
                    onUiEvent(FixG04DeliveryAddressUiEvent.ApiError(throwable))
                }
            }
        }
    }

    /**
     * isWorkInProgress picks the query form: true sends sort category "2" and no deliverySeqNo,
     * false sends "1" with the entry's deliverySeqNo. Unlike getAvailableStoreWithWorkInProgress,
     * no latLongChangeFlg or enterStoreNo argument is passed. A BadRequest here is final: it is
     * tracked as a missing-store error and leads to G03, carrying the API's errorCode with
     * existsEnableStore false.
     */
    internal suspend fun getAvailableStore(
        isWorkInProgress: Boolean = false,
        deliveryListItem: DeliveryListItem,
        onUiEvent: suspend (FixG04DeliveryAddressUiEvent) -> Unit,
        onSuccess: suspend (result: AvailableStore) -> Unit,
    ) {
        runCatching {
            // As in the work-in-progress query, a missing coordinate or an empty row list throws
            // inside runCatching and is reported as ApiError.
            val result = storeRepository.getAvailableStore(
                latitude = deliveryListItem.latitude!!,
                longitude = deliveryListItem.longitude!!,
                handlingCigaretteFlg = false,
                sortOrderCategory = if (isWorkInProgress) {
                    // 編集中商品がある場合は２
                    "2"
                } else {
                    // 編集中商品がない場合は１
                    "1"
                },
                deliverySeqNo = if (isWorkInProgress) {
                    // 編集中商品がある場合はNULL
                    null
                } else {
                    // 編集中商品がない場合は、配送先のseq番号で取得
                    deliveryListItem.deliverySeqNo
                },
            )
            // 入店可能店舗が0件の場合はエラーとする
            check(result.storeListRow.isNotEmpty()) { "200ステータスでは1件以上の入店可能店舗が必須です" }
            // 200の場合は存在確定
            result
        }.onSuccess { result ->
            onSuccess(result)
        }.onFailure { throwable ->
            when (throwable) {
                is SevenNowApiException.BadRequest -> {
                    // 入店可能店舗なしのエラーを計測
                    trackDeliveryAddressEmptyError(deliveryListItem)

                    // G03に遷移
                    onUiEvent(
                        FixG04DeliveryAddressUiEvent.NavigateToG03(
                            errorCode = throwable.errorCode,
                            isPurchaseConfirmation = false,
                            existsEnableStore = false,
                        ),
                    )
                }

                is SevenNowApiException.Unauthorized -> {
                    // The retry passes isWorkInProgress on, so it runs with the same flag.
                    errorHandling(throwable, onUiEvent = onUiEvent) {
                        // The retry reuses the original onSuccess, so the caller sees one result
                        // whether or not a token refresh happened in between.
                        getAvailableStore(
                            isWorkInProgress = isWorkInProgress,
                            deliveryListItem = deliveryListItem,
                            onUiEvent = onUiEvent,
                            onSuccess = onSuccess,
                        )
                    }
                }

                is SevenNowApiException.InternalError -> {
                    // サーバーエラーの場合は予期せぬエラー
                    onUiEvent(FixG04DeliveryAddressUiEvent.UnexpectedError)
                }

                else -> {
                    // その他のエラーはApiErrorとして通知
                    onUiEvent(FixG04DeliveryAddressUiEvent.ApiError(throwable))
                }
            }
        }
    }

    /**
     * Commits storeNo for the entry's deliverySeqNo with storeChangeFlg false; a null
     * deliverySeqNo throws NullPointerException, which is caught and reported as ApiError. A
     * BadRequest sends the user to G84 with a system error URL instead of showing an inline error.
     */
    internal suspend fun deliveryAddressFix(
        deliveryListItem: DeliveryListItem,
        storeNo: String,
        onUiEvent: suspend (FixG04DeliveryAddressUiEvent) -> Unit,
        onSuccess: suspend () -> Unit,
    ) {
        runCatching {
            deliveryRepository.deliveryAddressFix(
                deliverySeqNo = deliveryListItem.deliverySeqNo!!,
                storeNo = storeNo,
                storeChangeFlg = false,
            )
        }.onSuccess {
            // onSuccess takes no argument, so the caller learns only that the commit finished.
            onSuccess()
        }.onFailure { throwable ->
            when (throwable) {
                is SevenNowApiException.BadRequest -> {
                    // This call runs in onFailure, outside runCatching, so an exception thrown
                    // while building the URL propagates to the caller and is not mapped to an
                    // event.
                    val url = getCustomerSystemErrorUrlUseCase(null)
                    onUiEvent(FixG04DeliveryAddressUiEvent.NavigateToG84(url = url))
                }

                is SevenNowApiException.Unauthorized -> {
                    errorHandling(throwable, onUiEvent = onUiEvent) {
                        deliveryAddressFix(deliveryListItem, storeNo, onUiEvent, onSuccess)
                    }
                }

                is SevenNowApiException.InternalError -> {
                    // サーバーエラーの場合は予期せぬエラー
                    onUiEvent(FixG04DeliveryAddressUiEvent.UnexpectedError)
                }

                else -> {
                    // その他のエラーはApiErrorとして通知
                    onUiEvent(FixG04DeliveryAddressUiEvent.ApiError(throwable))
                }
            }
        }
    }

    /**
     * 認証エラーのハンドリング
     *
     * @param throwable エラー
     * @param retryApi リトライするAPI
     */
    @Suppress("MaxLineLength")
    private suspend fun errorHandling(
        throwable: SevenNowApiException.Unauthorized,
        onUiEvent: suspend (FixG04DeliveryAddressUiEvent) -> Unit,
        retryApi: suspend () -> Unit,
    ) {
        // `errorCode`を取得する
        val errorCode = throwable.data?.errorCode
        // errorCode is compared with the enum constants' names; a missing data payload gives null
        // and falls to the else branch. SC_W_CSA9004 drops the stored session token and reports
        // UnexpectedError. SC_W_CSA9005 refreshes the token and retries.
        when (errorCode) {
            // `errorCode`と`ApiErrorCode.SC_W_CSA9004`が一致する場合
            ApiErrorCode.SC_W_CSA9004.name -> {
                // アプリセッショントークン削除
                deleteApplicationSessionToken()

                // 予期せぬエラー発生
                onUiEvent(FixG04DeliveryAddressUiEvent.UnexpectedError)
            }

            // `errorCode`と`ApiErrorCode.SC_W_CSA9005`が一致する場合
            ApiErrorCode.SC_W_CSA9005.name -> {
                // On failure fetchAppSessionToken has already emitted ApiError, so nothing else is
                // sent here and the step is not retried.
                val result = fetchAppSessionToken(onUiEvent = onUiEvent)
                if (result.isSuccess) {
                    retryApi()
                }
            }

            // 上記に当てはまらない場合は、予期せぬエラーとして処理
            else -> {
                // 予期せぬエラー発生
                onUiEvent(FixG04DeliveryAddressUiEvent.UnexpectedError)
            }
        }
    }

    /**
     * 入店可能店舗を取得
     *
     * @param deliveryListItem 配送先情報
     * @return 取得した入店可能店舗
     */
    internal fun AvailableStore.getEnableStore(
        deliveryListItem: DeliveryListItem,
    ): AvailableStoreListRow {
        // 配送先情報と一致する店舗を返す
        // 配送先情報と一致しない場合は、入店可能店舗の先頭の店舗を返す(入店可能店舗が0件はエラーのため)
        return storeListRow.firstOrNull {
            // Prefers the row whose storeNo equals the entry's, else the first row. For example,
            // with rows A and B, an entry for B returns B and an entry for C returns A. An empty
            // list makes first() throw, so callers rely on the fetch steps having rejected empty
            // results.
            it.storeNo == deliveryListItem.storeNo
        } ?: storeListRow.first()
    }

    /**
     * 入店可能店舗が存在しない際のエラー発報
     */
    private suspend fun trackDeliveryAddressEmptyError(deliveryListItem: DeliveryListItem) {
        // isLoggedIn is read when the event is sent. A registDivision of "1" reports cityCountry,
        // townVillage and cityBlock joined with no separator; any other value, null included,
        // reports cityCountry alone.
        karteTracker.addressError(
            isLoggedIn = memberRepository.isLoggedIn(),
            errorIdType = KarteErrorIdType.NOT_EXIST_ENTERABLE_STORE,
            addressType = when (deliveryListItem.registDivision) {
                // プルーストの住所
                "1" -> AddressType.PROOST_ADDRESS
                // セブンナウの住所
                else -> AddressType.SEVENNOW_ADDRESS
            },
            prefecture = deliveryListItem.prefectures,
            city = when (deliveryListItem.registDivision) {
                // プルーストの住所
                "1" -> deliveryListItem.cityCountry + deliveryListItem.townVillage + deliveryListItem.cityBlock
                // セブンナウの住所
                else -> deliveryListItem.cityCountry
            },
            postalCode = deliveryListItem.postalCode,
            screenId = "g04",
        )
    }

    /**
     * アプリセッショントークン取得処理
     */
    private suspend fun fetchAppSessionToken(onUiEvent: suspend (FixG04DeliveryAddressUiEvent) -> Unit): Result<Unit> {
        // The token is fetched whatever the login state, but saved only for a logged-in member. A
        // failure in either the fetch or the save yields a failed Result after ApiError has been
        // emitted, and errorHandling reads that Result to decide whether to retry.
        return runCatching {
            memberRepository.fetchAppSessionToken()
            // ログイン状態時のみ保存
            if (memberRepository.isLoggedIn()) {
                // アプリセッショントークンを保存
                memberRepository.saveAppSessionToken()
            }
        }.onFailure { throwable ->
            // 失敗時はApiErrorとして通知
            onUiEvent(FixG04DeliveryAddressUiEvent.ApiError(throwable))
        }
    }

    /**
     * アプリセッショントークン削除処理
     */
    private suspend fun deleteApplicationSessionToken() {
        // The Result is discarded, so a failed deletion never stops errorHandling from going on to
        // report UnexpectedError.
        runCatching {
            memberRepository.deleteAppSessionToken()
        }
    }

    /**
     * Events that the steps hand to the UI. Object cases carry no data. In NavigateToG03,
     * errorCode is empty unless an API BadRequest supplied one, and existsEnableStore says whether
     * enterable stores were found.
     */
    interface FixG04DeliveryAddressUiEvent {
        object UnexpectedError : FixG04DeliveryAddressUiEvent
        data class ApiError(val throwable: Throwable) : FixG04DeliveryAddressUiEvent
        data class NavigateToG84(
            val url: String,
        ) : FixG04DeliveryAddressUiEvent

        object DeliveryAddressListEmpty : FixG04DeliveryAddressUiEvent
        data class NavigateToG03(
            val errorCode: String,
            val isPurchaseConfirmation: Boolean,
            val existsEnableStore: Boolean,
        ) : FixG04DeliveryAddressUiEvent

        object NavigateToG07 : FixG04DeliveryAddressUiEvent
    }
}
