/*
 * Forwards to deliveryAddressFix on FixDeliveryAddressUseCase, passing the delivery item, the
 * store and both callbacks through unchanged.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

/**
 * 配送先確定処理を呼び出す
 *
 * @param deliveryListItem 配送先データ
 * @param store 利用可能店舗情報
 * @param onUiEvent UIイベント処理関数
 * @param onSuccess 成功時の処理
 */
suspend fun FixDeliveryAddressUseCase.deliveryAddressFixThen(
    deliveryListItem: DeliveryListItem,
    store: AvailableStoreListRow,
    onUiEvent: suspend (FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend () -> Unit
) {
    // Arguments are passed by name, so store lands in the enableStore parameter; when onUiEvent or
    // onSuccess gets called is decided inside deliveryAddressFix.
    deliveryAddressFix(deliveryListItem = deliveryListItem, enableStore = store, onUiEvent = onUiEvent, onSuccess = onSuccess)
}
