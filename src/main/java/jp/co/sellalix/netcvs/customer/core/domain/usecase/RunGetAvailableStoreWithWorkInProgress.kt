/*
 * Delegates directly to getAvailableStoreWithWorkInProgress with no extra steps; unlike
 * runGetAvailableStore, it needs no entered store number or sort category, only the address.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

suspend fun FixG01DeliveryAddressUseCase.runGetAvailableStoreWithWorkInProgress(
    deliveryListItem: DeliveryListItem,
    onUiEvent: suspend (FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend (AvailableStore) -> Unit,
) {
    getAvailableStoreWithWorkInProgress(deliveryListItem, onUiEvent, onSuccess)
}
