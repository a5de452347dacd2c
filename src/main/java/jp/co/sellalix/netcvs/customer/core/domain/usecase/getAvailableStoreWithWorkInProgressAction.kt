package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

/**
 * Passes its arguments unchanged to getAvailableStoreWithWorkInProgress.
 */
suspend fun FixG04DeliveryAddressUseCase.getAvailableStoreWithWorkInProgressAction(
    deliveryListItem: DeliveryListItem,
    onUiEvent: suspend (FixG04DeliveryAddressUseCase.FixG04DeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend (AvailableStore) -> Unit,
) = getAvailableStoreWithWorkInProgress(
    deliveryListItem = deliveryListItem,
    onUiEvent = onUiEvent,
    onSuccess = onSuccess,
)
