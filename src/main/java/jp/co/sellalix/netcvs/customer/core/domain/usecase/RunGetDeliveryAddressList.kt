/*
 * Delegates to getDeliveryAddressList, whose only inputs are the two callbacks for UI events and
 * the DeliveryAddressList result.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList

suspend fun FixG01DeliveryAddressUseCase.runGetDeliveryAddressList(
    onUiEvent: suspend (FixG01DeliveryAddressUseCase.FixG01DeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend (DeliveryAddressList) -> Unit,
) {
    getDeliveryAddressList(onUiEvent, onSuccess)
}
