/*
 * Extension on FixG04DeliveryAddressUseCase that passes a delivery item, store number and both
 * callbacks straight to deliveryAddressFix.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem

suspend fun FixG04DeliveryAddressUseCase.deliveryAddressFixAction(
    deliveryListItem: DeliveryListItem,
    storeNo: String,
    onUiEvent: suspend (FixG04DeliveryAddressUseCase.FixG04DeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend () -> Unit,
) = deliveryAddressFix(deliveryListItem, storeNo, onUiEvent, onSuccess)
