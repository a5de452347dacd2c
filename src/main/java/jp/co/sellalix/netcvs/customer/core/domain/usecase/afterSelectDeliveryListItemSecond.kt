/*
 * Saves the selected store and delivery address through ramRepository and then sends NavigateToG07
 * through onUiEvent; the body matches afterSelectDeliveryListItemFirst step for step.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.model.AvailableStoreListRow
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo

/**
 * 配送先選択後処理（G07へ遷移）
 * @param enableStore 取得した利用可能店舗情報
 * @param deliveryListItem 選択した配送先データ情報
 * @param onUiEvent UIイベント処理関数
 */
suspend fun FixDeliveryAddressUseCase.afterSelectDeliveryListItemSecond(
    enableStore: AvailableStoreListRow,
    deliveryListItem: DeliveryListItem,
    onUiEvent: suspend (FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent) -> Unit
) {
    // The store row is converted with StoreInfo.of before it is stored.
    ramRepository.updateEnterStoreInfo(StoreInfo.of(enableStore))
    ramRepository.updateDeliveryListItem(deliveryListItem)
    // Navigation comes after both updates, so they are done before onUiEvent runs.
    onUiEvent(FixDeliveryAddressUseCase.FixDeliveryAddressUiEvent.NavigateToG07)
}
