/*
 * Works out the delivery address label and entered-store name shown in the top app bar, preferring
 * values already held in RamRepository and otherwise building them from the server. When no cached
 * pair exists, invoke loads the delivery list, picks one entry, stores it in RamRepository, and
 * resolves an enterable store for it through StoreRepository. The chosen store is then confirmed
 * with DeliveryRepository.deliveryAddressFix before it is cached as the entered store. Any failed
 * step yields TopAppBarDeliveryInfo.Empty instead of an exception.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException

class GetTopBarDeliveryInfoUseCase(
    private val ramRepository: RamRepository,
    private val deliveryRepository: DeliveryRepository,
    private val storeRepository: StoreRepository
) {
    suspend operator fun invoke(): TopAppBarDeliveryInfo {
        val storeName = ramRepository.enterStoreInfo?.storeName
        val label = ramRepository.deliveryListItem?.label
        // Both values must be cached for the shortcut; if either is null the whole lookup runs
        // again.
        if (storeName != null && label != null) {
            // For entries whose registDivision is "1", every "|" is removed from the label, so
            // "A|B" is shown as "AB".
            val fixedLabel = if ("1" == ramRepository.deliveryListItem?.registDivision)
                label.replace("|", "")
            else
                label
            return TopAppBarDeliveryInfo(
                currentDeliveryAddress = fixedLabel,
                enterStoreName = storeName
            )
        }
        // A failure to load the list is not rethrown; it returns Empty at once.
        val deliveryList = runCatching {
            deliveryRepository.getDeliveryAddressList().deliveryList
        }.getOrElse {
            return TopAppBarDeliveryInfo.Empty
        }
        // A work-in-progress entry wins over one that merely has a store number, even if it
        // appears later in the list.
        val workInProgress = deliveryList?.firstOrNull { it.workInProgressFlg == true }
        val notWorkInProgress = deliveryList?.firstOrNull { it.storeNo != null }
        // The chosen entry is cached before the store lookup, so it stays in RamRepository even
        // when the lookup then yields null and Empty is returned.
        val enableStore = when {
            workInProgress != null -> {
                ramRepository.updateDeliveryListItem(workInProgress)
                getAvailableStoreWhenWorkInProgress(workInProgress)
            }
            notWorkInProgress != null -> {
                ramRepository.updateDeliveryListItem(notWorkInProgress)
                getAvailableStore(deliveryListItem = notWorkInProgress)
            }
            else -> return TopAppBarDeliveryInfo.Empty
        } ?: return TopAppBarDeliveryInfo.Empty

        // The reply is read back from RamRepository after both updates, so the same "|" rule as
        // the cached path applies to the label.
        ramRepository.updateEnterStoreInfo(StoreInfo.of(enableStore))
        return TopAppBarDeliveryInfo(
            currentDeliveryAddress = ramRepository.deliveryListItem?.let { if ("1" == it.registDivision) it.label?.replace("|", "") else it.label }.orEmpty(),
            enterStoreName = ramRepository.enterStoreInfo?.storeName.orEmpty()
        )
    }

    // 作業中の配達先の入店可能店舗を取得し、BadRequestのときは店舗番号を指定せずに取り直す
    private suspend fun getAvailableStoreWhenWorkInProgress(deliveryListItem: DeliveryListItem): AvailableStoreListRow? {
        // A missing latitude or longitude, or an empty store list, throws inside runCatching and
        // ends in null.
        return runCatching {
            val availableStore = storeRepository.getAvailableStore(
                latitude = checkNotNull(deliveryListItem.latitude),
                longitude = checkNotNull(deliveryListItem.longitude),
                false,
                sortOrderCategory = "2",
                latLongChangeFlg = true,
                enterStoreNo = deliveryListItem.storeNo
            )
            check(availableStore.storeListRow.isNotEmpty()) { "200ステータスでは1件以上の入店可能店舗が必須です" }
            getEnableStore(availableStore, deliveryListItem = deliveryListItem)
        }.getOrElse {
            when (it) {
                is SevenNowApiException.BadRequest ->
                {
                    // This return leaves the whole function, so the fix step at the end is skipped
                    // here; the retry runs its own fix step.
                    return getAvailableStore(isWorkInProgress = true, deliveryListItem = deliveryListItem)
                }
            }
            return null
        }.run {
            deliveryAddressFix(deliveryListItem = deliveryListItem, store = this)
        }
    }

    /**
     * With isWorkInProgress true, no store number is sent and sort order "2" is used; otherwise
     * the entry's store number and sort order "1".
     */
    private suspend fun getAvailableStore(
        isWorkInProgress: Boolean = false,
        deliveryListItem: DeliveryListItem
    ): AvailableStoreListRow? {
        return runCatching {
            val availableStore = storeRepository.getAvailableStore(
                latitude = checkNotNull(deliveryListItem.latitude),
                longitude = checkNotNull(deliveryListItem.longitude),
                false,
                enterStoreNo = if (isWorkInProgress) null else deliveryListItem.storeNo,
                sortOrderCategory = if (isWorkInProgress) "2" else "1",
            )
            check(availableStore.storeListRow.isNotEmpty()) { "200ステータスでは1件以上の入店可能店舗が必須です" }
            getEnableStore(availableStore, deliveryListItem = deliveryListItem)
        }.getOrElse {
            return null
        }.run {
            deliveryAddressFix(deliveryListItem = deliveryListItem, store = this)
        }
    }

    private suspend fun deliveryAddressFix(
        deliveryListItem: DeliveryListItem,
        store: AvailableStoreListRow
    ): AvailableStoreListRow? {
        return runCatching {
            // Only success matters: the call's result is discarded and the given store row is
            // returned, while any failure gives null.
            deliveryRepository.deliveryAddressFix(
                deliverySeqNo = checkNotNull(deliveryListItem.deliverySeqNo),
                storeNo = checkNotNull(store.storeNo),
                storeChangeFlg = false,
                isNavigating = false,
            )
        }.getOrElse { return null }.run {
            store
        }
    }

    private fun getEnableStore(
        availableStore: AvailableStore,
        deliveryListItem: DeliveryListItem
    ): AvailableStoreListRow {
        // Rows with store numbers A, B, C and an entry with B give B; an entry with D gives C.
        // last() cannot fail because both callers check that the list is non-empty first.
        return availableStore.storeListRow.firstOrNull { it.storeNo == deliveryListItem.storeNo }
            ?: availableStore.storeListRow.last()
    }
}
