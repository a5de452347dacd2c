/*
 * Fixes the delivery address with the store number from the row that getEnableStore yields, and
 * passes updateAndNavigateToG07 in as the success callback.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

suspend fun FixG01DeliveryAddressUseCase.handleEnableStore(
    store: AvailableStore,
    address: DeliveryListItem,
    onUiEvent: suspend (FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent) -> Unit,
) {
    // Both non-null assertions throw NullPointerException if there is no row or no store number.
    val row = store.getEnableStore(address)!!
    val storeNo = row.storeNo!!
    deliveryAddressFix(address, storeNo, onUiEvent) {
        updateAndNavigateToG07(address, row, onUiEvent)
    }
}
