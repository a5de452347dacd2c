/*
 * Looks up the store row that serves the chosen address and fixes the delivery address with that
 * row's store number, passing the save-and-navigate step along.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

suspend fun FixG01DeliveryAddressUseCase.deliveryAddressFixForStore(
    store: AvailableStore,
    address: DeliveryListItem,
    onUiEvent: suspend (FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent) -> Unit
) {
    // Both the row and its store number are asserted non-null, so a store that cannot serve this
    // address throws NullPointerException.
    val row = store.getEnableStore(address)!!
    val storeNo = row.storeNo!!

    deliveryAddressFix(address, storeNo, onUiEvent) {
        updateDeliveryAndNavigate(
            address = address,
            store = row,
            onUiEvent = onUiEvent
        )
    }
}
