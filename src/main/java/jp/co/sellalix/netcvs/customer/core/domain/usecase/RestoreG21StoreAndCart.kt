/*
 * Restores an order's delivery address and cart store list into RamRepository and sends an address
 * event through DefaultKarteTracker. The address is stored first because the event reads its
 * prefecture, city parts and postal code back from ramRepository.deliveryListItem; when the order
 * has no address, the item already held there is reported instead.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.AddressType
import jp.co.sellalix.netcvs.customer.core.model.DeliveryListItem
import jp.co.sellalix.netcvs.customer.core.model.OrderCustomerInfo

class RestoreG21StoreAndCart(private val ramRepository: RamRepository) {
    operator fun invoke(orderCustomerInfo: OrderCustomerInfo) {
        // 注文者の配送先をRAMに格納する
        orderCustomerInfo.deliveryAddressInfo?.let {
            ramRepository.updateDeliveryListItem(DeliveryListItem.of(it))
        }
        // イベント送信
        val addressTypeConstant = if (orderCustomerInfo.cigaretteFlag) AddressType.SEVENNOW_ADDRESS else AddressType.PROOST_ADDRESS
        DefaultKarteTracker.address(
            isLoggedIn = true,
            addressType = addressTypeConstant,
            prefecture = ramRepository.deliveryListItem?.prefectures,
            city = "${ramRepository.deliveryListItem?.cityCountry}${ramRepository.deliveryListItem?.townVillage}${ramRepository.deliveryListItem?.cityBlock}",
            postalCode = ramRepository.deliveryListItem?.postalCode,
            screenId = "g21"
        )
        // カートの店舗情報をRAMに格納する
        orderCustomerInfo.cartInfo?.storeInfoList?.let {
            ramRepository.updateEnterStoreInfo(it)
        }
    }
}
