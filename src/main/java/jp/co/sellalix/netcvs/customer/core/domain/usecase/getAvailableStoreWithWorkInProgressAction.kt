package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

/**
 * Passes the same arguments to getAvailableStore as getAvailableStoreAction does.
 */
suspend fun FixG04DeliveryAddressUseCase.getAvailableStoreWithWorkInProgressAction(
    deliveryListItem: DeliveryListItem,
    onUiEvent: suspend (FixG04DeliveryAddressUseCase.FixG04DeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend (AvailableStore) -> Unit,
) = getAvailableStore(
    // The leading flag keeps its default value
    deliveryListItem = deliveryListItem,
    onUiEvent = onUiEvent,
    onSuccess = onSuccess,
)
