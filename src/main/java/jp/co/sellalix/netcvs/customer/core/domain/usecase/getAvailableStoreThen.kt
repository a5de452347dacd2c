/*
 * Thin suspend wrapper that calls getAvailableStore with the same arguments, so callers can chain
 * on the AvailableStore handed to onSuccess.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

/**
 * 許可店舗リスト取得
 *
 * @param isWorkInProgress 工事中かどうか
 * @param deliveryListItem 選択した配送先データ
 * @param onUiEvent UIイベント処理関数
 * @param onSuccess 成功時の処理
 */
suspend fun FixDeliveryAddressUseCase.getAvailableStoreThen(
    isWorkInProgress: Boolean,
    deliveryListItem: DeliveryListItem,
    onUiEvent: suspend (FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend (AvailableStore) -> Unit
) {
    // isWorkInProgress is forwarded as is; this wrapper adds no branching of its own, so whatever
    // the flag changes happens inside getAvailableStore.
    getAvailableStore(
        isWorkInProgress = isWorkInProgress,
        deliveryListItem = deliveryListItem,
        onUiEvent = onUiEvent,
        onSuccess = onSuccess
    )
}
