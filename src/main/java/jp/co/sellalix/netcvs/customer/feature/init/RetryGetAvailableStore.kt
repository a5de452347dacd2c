/*
 * Retries the available-store lookup by logging under tag g03, then delegating to
 * getAvailableStore with the same item.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import timber.log.Timber

/**
 * 利用可能店舗取得処理のリトライ
 */
internal suspend fun G03ListViewModel.retryGetAvailableStore(
    selectedItem: DeliveryListItem
): AvailableStore? {
    Timber.tag("g03")
    Timber.d("retry")
    return getAvailableStore(selectedItem)
}
