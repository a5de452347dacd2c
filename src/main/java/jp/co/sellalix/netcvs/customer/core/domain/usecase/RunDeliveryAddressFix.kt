/*
 * Forwards every argument unchanged to deliveryAddressFix and adds no handling of its own, so the
 * callbacks fire only when that method calls them.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

suspend fun FixG01DeliveryAddressUseCase.runDeliveryAddressFix(
    deliveryListItem: DeliveryListItem,
    storeNo: String,
    onUiEvent: suspend (FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend () -> Unit,
) {
    deliveryAddressFix(deliveryListItem, storeNo, onUiEvent, onSuccess)
}
