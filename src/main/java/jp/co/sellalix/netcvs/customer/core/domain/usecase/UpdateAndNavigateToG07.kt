/*
 * Saves the chosen address and the entered store info to ramRepository, then emits the event to
 * check the launcher intent or navigate to G07.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo

suspend fun FixG01DeliveryAddressUseCase.updateAndNavigateToG07(
    address: DeliveryListItem,
    store: AvailableStoreListRow,
    onUiEvent: suspend (FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent) -> Unit,
) {
    ramRepository.updateDeliveryListItem(address)
    ramRepository.updateEnterStoreInfo(StoreInfo.of(store))
    // This event is sent only after both repository updates, so whatever handles it can read the
    // new values.
    onUiEvent(FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent.CheckLauncherIntentOrNavigateToG07)
}
