/*
 * Picks one of the member's delivery addresses, resolves a store for it and commits that address
 * and store, reporting every outcome through FixDeliveryAddressUiEvent callbacks rather than by
 * return value or thrown exception. Control moves through a chain of suspend callbacks: the
 * delivery list is fetched, a work-in-progress address is preferred over one with a store number,
 * available stores are looked up, a store row is chosen and the fix call is made, each step
 * running only inside the previous step's onSuccess. Each repository call is wrapped in
 * runCatching and its failure is mapped to a navigation or error event. Unauthorized failures
 * share one handler that either logs out, refreshes the session token and re-runs the failed step,
 * or reports an unexpected error.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

/**
 * Holds only injected collaborators and no mutable state, so each invocation starts from a fresh
 * delivery-list fetch.
 */
class FixDeliveryAddressUseCase(
    private val deliveryRepository: DeliveryRepository,
    private val memberRepository: MemberRepository,
    private val storeRepository: StoreRepository,
    internal val ramRepository: RamRepository,
    private val getCustomerSystemErrorUrlUseCase: GetCustomerSystemErrorUrlUseCase
) {

    /**
     * Work-in-progress addresses take priority: with two work-in-progress items and one
     * store-number item, the first work-in-progress item is used with the flag true, and the
     * store-number list is consulted only when the work-in-progress list is empty. When both are
     * empty, NavigateToG03 is sent with an empty errorCode and existsEnableStore true, and no
     * store lookup or fix call happens.
     */
    suspend operator fun invoke(
        onUiEvent: suspend (FixDeliveryAddressUiEvent) -> Unit
    ) {
        getDeliveryAddressList(onUiEvent) { deliveryAddressList ->
            when {
                deliveryAddressList.deliveryListWithWorkInProgress.isNotEmpty() -> {
                    val fixedDeliveryListItem = deliveryAddressList.deliveryListWithWorkInProgress.first()
                    afterSelectDeliveryListItem(true, fixedDeliveryListItem, onUiEvent)
                }

                deliveryAddressList.deliveryListWithStoreNo.isNotEmpty() -> {
                    val fixedDeliveryListItem = deliveryAddressList.deliveryListWithStoreNo.first()
                    afterSelectDeliveryListItem(false, fixedDeliveryListItem, onUiEvent)
                }

                else -> {
                    // 対象のお届け先無し
                    onUiEvent(
                        FixDeliveryAddressUiEvent.NavigateToG03(
                            errorCode = "",
                            isPurchaseConfirmation = false,
                            existsEnableStore = true
                        )
                    )
                }
            }
        }
    }

    internal suspend fun getDeliveryAddressList(
        onUiEvent: suspend (FixDeliveryAddressUiEvent) -> Unit,
        onSuccess: suspend (DeliveryAddressList) -> Unit
    ) {
        runCatching {
            deliveryRepository.getDeliveryAddressList()
        }.onSuccess {
            onSuccess.invoke(it)
        }.onFailure {
            // BadRequest goes to G04 without logout, Unauthorized goes to the shared handler, and
            // any other failure is wrapped unchanged in ErrorHandling.
            when (it) {
                is SevenNowApiException.BadRequest -> {
                    onUiEvent.invoke(
                        // G-4へ遷移
                        FixDeliveryAddressUiEvent.NavigateToG04(
                            logoutFlag = false
                        )
                    )
                }

                is SevenNowApiException.Unauthorized -> {
                    // The retry closure re-runs this whole method with the same callbacks, so
                    // onSuccess still runs if the retried fetch succeeds.
                    errorHandling(
                        it,
                        onUiEvent,
                        retryApi = {
                            getDeliveryAddressList(
                                onUiEvent,
                                onSuccess
                            )
                        }
                    )
                }

                else -> {
                    onUiEvent.invoke(
                        FixDeliveryAddressUiEvent.ErrorHandling(
                            it
                        )
                    )
                }
            }
        }
    }

    /**
     * Both branches pick a store row, call deliveryAddressFix, and hand off to
     * afterSelectDeliveryListItemFirst or afterSelectDeliveryListItemSecond only after the fix
     * succeeds; on any failure along the way the hand-off never happens.
     */
    private suspend fun afterSelectDeliveryListItem(
        isWithWorkInProgress: Boolean,
        deliveryListItem: DeliveryListItem,
        onUiEvent: suspend (FixDeliveryAddressUiEvent) -> Unit
    ) {
        if (isWithWorkInProgress) {
            // This lookup can fall back internally to getAvailableStore with isWorkInProgress
            // true, and the same continuation runs on whichever lookup succeeds.
            getAvailableStoreWithWorkInProgress(
                deliveryListItem,
                onUiEvent
            ) { availableStore: AvailableStore ->
                val enableStore = getEnableStore(availableStore, deliveryListItem)
                deliveryAddressFix(
                    deliveryListItem,
                    enableStore,
                    onUiEvent
                ) {
                    afterSelectDeliveryListItemFirst(enableStore, deliveryListItem, onUiEvent)
                }
            }
        } else {
            getAvailableStore(
                isWorkInProgress = false,
                deliveryListItem,
                onUiEvent
            ) { availableStore ->
                val enableStore = getEnableStore(availableStore, deliveryListItem)
                deliveryAddressFix(
                    deliveryListItem,
                    enableStore,
                    onUiEvent
                ) {
                    afterSelectDeliveryListItemSecond(enableStore, deliveryListItem, onUiEvent)
                }
            }
        }
    }


    /**
     * Example: with rows for stores A and B and an item whose storeNo is B, row B is returned;
     * with storeNo C, row A is returned. A null item storeNo matches a row whose storeNo is also
     * null. first() depends on both lookup methods rejecting an empty storeListRow before calling
     * onSuccess.
     */
    private fun getEnableStore(
        availableStore: AvailableStore,
        deliveryListItem: DeliveryListItem
    ): AvailableStoreListRow {
        return availableStore.storeListRow.find {
            it.storeNo == deliveryListItem.storeNo
        } ?: availableStore.storeListRow.first()
    }

    internal suspend fun getAvailableStore(
        isWorkInProgress: Boolean = false,
        deliveryListItem: DeliveryListItem,
        onUiEvent: suspend (FixDeliveryAddressUiEvent) -> Unit,
        onSuccess: suspend (AvailableStore) -> Unit
    ) {
        // A null latitude or longitude makes !! throw NullPointerException inside runCatching,
        // which ends in the else branch as ErrorHandling, not as BadRequest.
        runCatching {
            val latitude = deliveryListItem.latitude!!
            val longitude = deliveryListItem.longitude!!
            // With isWorkInProgress true the request sends sortOrderCategory "2" and a null
            // deliverySeqNo; with false it sends "1" and the item's deliverySeqNo.
            val deliveryMethodDiv = if (isWorkInProgress) "2" else "1"
            val addressListios = if (isWorkInProgress) null else deliveryListItem.deliverySeqNo
            storeRepository.getAvailableStore(
                latitude = latitude,
                longitude = longitude,
                handlingCigaretteFlg = false,
                sortOrderCategory = deliveryMethodDiv,
                deliverySeqNo = addressListios
            ).also {
                // error() turns an empty list from a successful response into
                // IllegalStateException, which falls into the else branch as ErrorHandling, so
                // onSuccess never receives an empty list.
                if (it.storeListRow.isEmpty()) {
                    // 入店可能店舗が0件の場合はエラーとする
                    error("200ステータスでは1件以上の入店可能店舗が必須です")
                }
            }
        }.onSuccess {
            onSuccess.invoke(it)
        }.onFailure {
            // BadRequest here sends G03 with the server's errorCode and existsEnableStore false,
            // unlike the no-address case in invoke, which sends an empty code and true.
            when (it) {
                is SevenNowApiException.BadRequest -> {
                    // G-03へ遷移
                    onUiEvent.invoke(
                        FixDeliveryAddressUiEvent.NavigateToG03(
                            errorCode = it.errorCode,
                            isPurchaseConfirmation = false,
                            existsEnableStore = false
                        )
                    )
                }

                is SevenNowApiException.Unauthorized -> {
                    errorHandling(
                        it,
                        onUiEvent,
                        retryApi = {
                            getAvailableStore(
                                isWorkInProgress,
                                deliveryListItem,
                                onUiEvent,
                                onSuccess
                            )
                        }
                    )
                }

                else -> {
                    onUiEvent.invoke(
                        FixDeliveryAddressUiEvent.ErrorHandling(
                            it
                        )
                    )
                }
            }
        }
    }

    /* 作業中お届け先の店舗Noを指定して入店可能店舗を取得する */
    internal suspend fun getAvailableStoreWithWorkInProgress(
        deliveryListItem: DeliveryListItem,
        onUiEvent: suspend (FixDeliveryAddressUiEvent) -> Unit,
        onSuccess: suspend (AvailableStore) -> Unit
    ) {
        // Unlike getAvailableStore, this request always uses sortOrderCategory "2", sets
        // latLongChangeFlg, passes the item's storeNo as enterStoreNo and sends no deliverySeqNo.
        runCatching {
            val latitude = deliveryListItem.latitude!!
            val longitude = deliveryListItem.longitude!!
            val isSelectWorkInProgress = true
            val storeNo = deliveryListItem.storeNo
            storeRepository.getAvailableStore(
                latitude = latitude,
                longitude = longitude,
                handlingCigaretteFlg = false,
                sortOrderCategory = "2",
                latLongChangeFlg = isSelectWorkInProgress,
                enterStoreNo = storeNo
            ).also {
                if (it.storeListRow.isEmpty()) {
                    // 入店可能店舗が0件の場合はエラーとする
                    error("200ステータスでは1件以上の入店可能店舗が必須です")
                }
            }
        }.onSuccess {
            onSuccess.invoke(it)
        }.onFailure {
            // BadRequest is not shown to the user here; it triggers one follow-up lookup through
            // getAvailableStore with isWorkInProgress true, and a BadRequest from that call then
            // produces NavigateToG03.
            when (it) {
                is SevenNowApiException.BadRequest -> {
                    /* 作業中フラグ付きで入店可能店舗を再取得する */
                    getAvailableStore(
                        isWorkInProgress = true,
                        deliveryListItem,
                        onUiEvent,
                        onSuccess
                    )
                }

                is SevenNowApiException.Unauthorized -> {
                    errorHandling(
                        it,
                        onUiEvent,
                        retryApi = {
                            getAvailableStoreWithWorkInProgress(
                                deliveryListItem,
                                onUiEvent,
                                onSuccess
                            )
                        }
                    )
                }

                else -> {
                    onUiEvent.invoke(
                        FixDeliveryAddressUiEvent.ErrorHandling(
                            it
                        )
                    )
                }
            }
        }
    }

    internal suspend fun deliveryAddressFix(
        deliveryListItem: DeliveryListItem,
        enableStore: AvailableStoreListRow,
        onUiEvent: suspend (FixDeliveryAddressUiEvent) -> Unit,
        onSuccess: suspend () -> Unit
    ) {
        runCatching {
            // deliverySeqNo and the chosen row's storeNo must be non-null; a null throws
            // NullPointerException, reported as ErrorHandling. storeChangeFlg is always false from
            // this class.
            deliveryRepository.deliveryAddressFix(
                deliverySeqNo = deliveryListItem.deliverySeqNo!!,
                storeNo = enableStore.storeNo!!,
                storeChangeFlg = false
            )
        }.onSuccess {
            onSuccess.invoke()
        }.onFailure {
            // BadRequest opens G84 with the URL from getCustomerSystemErrorUrlUseCase called with
            // null, Conflict sends G95UnexpectedError, and Unauthorized retries the same fix with
            // the same store row.
            when (it) {
                is SevenNowApiException.BadRequest -> {
                    onUiEvent.invoke(
                        FixDeliveryAddressUiEvent.NavigateToG84(
                            getCustomerSystemErrorUrlUseCase.invoke(null)
                        )
                    )
                }

                is SevenNowApiException.Unauthorized -> {
                    errorHandling(
                        it,
                        onUiEvent,
                        retryApi = {
                            deliveryAddressFix(
                                deliveryListItem,
                                enableStore,
                                onUiEvent,
                                onSuccess
                            )
                        }
                    )
                }

                is SevenNowApiException.Conflict -> {
                    // G-95へ遷移
                    onUiEvent.invoke(
                        FixDeliveryAddressUiEvent.G95UnexpectedError
                    )
                }

                else -> {
                    onUiEvent.invoke(
                        FixDeliveryAddressUiEvent.ErrorHandling(
                            it
                        )
                    )
                }
            }
        }
    }

    /**
     * The branch depends only on the error code in the Unauthorized payload; null data or an
     * unlisted code falls through to G95UnexpectedError.
     */
    private suspend fun errorHandling(
        exception: SevenNowApiException.Unauthorized,
        onUiEvent: suspend (FixDeliveryAddressUiEvent) -> Unit,
        retryApi: suspend () -> Unit
    ) {
        if (exception.data?.errorCode == ApiErrorCode.SC_W_CSA9004.name || exception.data?.errorCode == ApiErrorCode.SC_W_CSA9008.name) {
            // Failures while deleting the token are swallowed inside
            // deleteApplicationSessionToken, so the logout navigation still follows.
            deleteApplicationSessionToken()
            onUiEvent.invoke(
                FixDeliveryAddressUiEvent.NavigateToG04(logoutFlag = true)
            )
        } else if (exception.data?.errorCode == ApiErrorCode.SC_W_CSA9005.name) {
            // retryApi runs only when the token fetch succeeds; on failure fetchAppSessionToken
            // has already sent G95UnexpectedError. The retried call re-enters its own error
            // handling, so another Unauthorized can bring control back here.
            fetchAppSessionToken(onUiEvent).onSuccess {
                retryApi.invoke()
            }
        } else {
            //G-95へ遷移
            onUiEvent.invoke(FixDeliveryAddressUiEvent.G95UnexpectedError)
        }
    }

    private suspend fun deleteApplicationSessionToken() {
        runCatching {
            memberRepository.deleteAppSessionToken()
        }
    }

    private suspend fun fetchAppSessionToken(onUiEvent: suspend (FixDeliveryAddressUiEvent) -> Unit): Result<Unit> {

        return runCatching {
            // Any exception from fetching the token, checking login or saving it yields a failed
            // Result, and G95UnexpectedError is sent before the Result is returned.
            memberRepository.fetchAppSessionToken()
            // ログイン済みの場合、アプリセッショントークンを保存
            if (memberRepository.isLoggedIn()) {
                // Saving happens only for a logged-in member; otherwise the fetched token is not
                // saved by this method.
                memberRepository.saveAppSessionToken()
            }
        }.onFailure {
            onUiEvent.invoke(FixDeliveryAddressUiEvent.G95UnexpectedError)
        }
    }

    /**
     * A plain interface rather than a sealed one, so a when over these events needs an else branch
     * to be exhaustive.
     */
    interface FixDeliveryAddressUiEvent{
        data class NavigateToG03(
            val errorCode: String,
            val isPurchaseConfirmation: Boolean,
            val existsEnableStore: Boolean
        ) : FixDeliveryAddressUiEvent
        object NavigateToG07 : FixDeliveryAddressUiEvent
        data class NavigateToG04(
            val logoutFlag: Boolean
        ) : FixDeliveryAddressUiEvent
        object G95UnexpectedError : FixDeliveryAddressUiEvent
        data class NavigateToG84(
            val url : String
        ) : FixDeliveryAddressUiEvent
        /**
         * Carries the raw throwable for failures not mapped to a specific screen, including the
         * NullPointerException from !! on missing fields and the IllegalStateException for an
         * empty store list.
         */
        data class ErrorHandling(val throwable: Throwable) : FixDeliveryAddressUiEvent
    }
}
