/*
 * Passes the address, entered store number and sort category straight to getAvailableStore; the
 * AvailableStore reaches the caller through onSuccess and UI events through onUiEvent, whenever
 * that method invokes them.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

suspend fun FixG01DeliveryAddressUseCase.runGetAvailableStore(
    deliveryListItem: DeliveryListItem,
    enterStoreNo: String,
    sortOrderCategory: String,
    onUiEvent: suspend (FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend (AvailableStore) -> Unit,
) {
    getAvailableStore(deliveryListItem, enterStoreNo, sortOrderCategory, onUiEvent, onSuccess)
}
