/*
 * Calls getAvailableStoreWithWorkInProgress with the given delivery item and callbacks, passing
 * them through unchanged.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

/**
 * 許可店舗リスト取得（工事中時）
 *
 * @param deliveryListItem 選択した配送先データ
 * @param onUiEvent UIイベント処理関数
 * @param onSuccess 成功時の処理
 */
suspend fun FixDeliveryAddressUseCase.getAvailableStoreWithWorkInProgressThen(
    deliveryListItem: DeliveryListItem,
    onUiEvent: suspend (FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend (AvailableStore) -> Unit
) {
    // Unlike getAvailableStoreThen there is no isWorkInProgress argument; the called method takes
    // only the item and the two callbacks.
    getAvailableStoreWithWorkInProgress(
        deliveryListItem = deliveryListItem,
        onUiEvent = onUiEvent,
        onSuccess = onSuccess
    )
}
