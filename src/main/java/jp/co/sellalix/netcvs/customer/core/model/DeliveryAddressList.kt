/*
 * Holds the delivery list from a CST009 response with its transaction token. The class also
 * derives two filtered views in default arguments. These are computed only when not passed, so
 * copy(deliveryList = x) keeps the previous filtered lists.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST009ResponseModel

/**
 * 宅配_取得デリバリ―リスト
 */
data class DeliveryAddressList(
    val deliveryList: List<DeliveryListItem> = emptyList(),
    val requestTransactionToken: String? = null,
    val deliveryListWithStoreNo: List<DeliveryListItem> =
        deliveryList.filter { it.storeNo != null && it.latitude != null && it.longitude != null && it.deliverySeqNo != null },
    val deliveryListWithWorkInProgress: List<DeliveryListItem> =
        deliveryList.filter { it.workInProgressFlg == true }
) {
    companion object {
        /**
         * A null deliveryList in the response becomes an empty list, and each row is converted
         * through DeliveryListItem.of.
         */
        fun of(value: CST009ResponseModel) = DeliveryAddressList(
            deliveryList = value.deliveryList?.map { DeliveryListItem.of(it) } ?: emptyList(),
            requestTransactionToken = value.requestTransactionToken,
        )
    }
}
