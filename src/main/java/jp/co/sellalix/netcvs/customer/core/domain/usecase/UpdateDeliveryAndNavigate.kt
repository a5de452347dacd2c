/*
 * Saves the chosen address and the entered store to ramRepository, then emits the event that
 * checks the launcher intent or navigates to G07.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo

suspend fun FixG01DeliveryAddressUseCase.updateDeliveryAndNavigate(
    address: DeliveryListItem,
    store: AvailableStoreListRow,
    onUiEvent: suspend (FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent) -> Unit
) {
    ramRepository.updateDeliveryListItem(address)
    // StoreInfo.of converts the list row into the stored form; both writes finish, in order,
    // before the UI event is sent.
    ramRepository.updateEnterStoreInfo(StoreInfo.of(store))
    onUiEvent(FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent.CheckLauncherIntentOrNavigateToG07)
}
