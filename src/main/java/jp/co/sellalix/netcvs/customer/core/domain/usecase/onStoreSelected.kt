/*
 * Handles a picked store by fixing the delivery address with the enabled store's number, then
 * saving the address and store info and navigating to G07.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo

suspend fun FixG04DeliveryAddressUseCase.onStoreSelected(
    address: DeliveryListItem,
    onUiEvent: suspend (FixG04DeliveryAddressUseCase.FixG04DeliveryAddressUiEvent) -> Unit,
    data: AvailableStore,
) {
    data.getEnableStore(address).apply {
        // storeNo!! throws if the enabled store has no number; the trailing lambda is passed as
        // onSuccess.
        deliveryAddressFix(address, storeNo!!, onUiEvent) {
            ramRepository.updateDeliveryListItem(address)
            // this@apply is the enabled store, not the use case.
            ramRepository.updateEnterStoreInfo(StoreInfo.of(this@apply))
            onUiEvent(FixG04DeliveryAddressUseCase.FixG04DeliveryAddressUiEvent.NavigateToG07)
        }
    }
}
