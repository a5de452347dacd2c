/*
 * Confirms a G04 delivery address for a chosen store: the store number from the store's first
 * listing row goes to deliveryAddressFix, whose onSuccess saves the list item and store info to
 * ramRepository, then emits NavigateToG07.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG04DeliveryAddressUseCase.FixG04DeliveryAddressUiEvent
import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo

/**
 * 店舗選択によるG04利用住所確定
 * 指定された店舗情報をもとにG04住所情報を確定する
 */
suspend fun FixG04DeliveryAddressUseCase.fixDeliveryAddressForStore(
    g04DeliveryAddress: DeliveryListItem,
    store: AvailableStore,
    onUiEvent: suspend (FixG04DeliveryAddressUiEvent) -> Unit,
) {
    // 店舗情報を取得
    val storeListRow = store.storeListRow.first()
    // The `!!` throws if that first row has no store number, so callers must pass a store whose
    // first row carries one.
    val storeNo = storeListRow.storeNo!!

    deliveryAddressFix(
        deliveryListItem = g04DeliveryAddress,
        storeNo = storeNo,
        onUiEvent = onUiEvent,
        onSuccess = {
                // DeliveryListItemを更新
                ramRepository.updateDeliveryListItem(g04DeliveryAddress)
                // 配達店舗情報を追加
                ramRepository.updateEnterStoreInfo(StoreInfo.of(storeListRow))
                onUiEvent(FixG04DeliveryAddressUiEvent.NavigateToG07)
        },
    )
}
