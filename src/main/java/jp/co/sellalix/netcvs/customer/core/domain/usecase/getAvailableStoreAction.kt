/*
 * Extension that fetches the stores available for a delivery item by calling getAvailableStore
 * with named arguments, so any parameter not named here keeps its default.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

suspend fun FixG04DeliveryAddressUseCase.getAvailableStoreAction(
    deliveryListItem: DeliveryListItem,
    onUiEvent: suspend (FixG04DeliveryAddressUseCase.FixG04DeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend (AvailableStore) -> Unit,
) = getAvailableStore(
    // The leading flag keeps its default value
    deliveryListItem = deliveryListItem,
    onUiEvent = onUiEvent,
    onSuccess = onSuccess,
)
