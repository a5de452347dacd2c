package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList

/**
 * 配送先情報リスト取得
 *
 * @param onUiEvent UIイベント処理関数
 * @param onSuccess 次の処理
 */
suspend fun FixDeliveryAddressUseCase.getDeliveryAddressListThen(
    onUiEvent: suspend (FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent) -> Unit,
    onSuccess: suspend (DeliveryAddressList) -> Unit,
) = getDeliveryAddressList(onUiEvent, onSuccess)
