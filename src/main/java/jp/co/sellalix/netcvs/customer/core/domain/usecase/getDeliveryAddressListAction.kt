/*
 * Extension that loads the delivery address list by passing both callbacks in order to
 * getDeliveryAddressList.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList

suspend fun FixG04DeliveryAddressUseCase.getDeliveryAddressListAction(
    onUiEvent: suspend (FixG04DeliveryAddressUseCase.FixG04DeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend (DeliveryAddressList) -> Unit,
) = getDeliveryAddressList(onUiEvent, onSuccess)
