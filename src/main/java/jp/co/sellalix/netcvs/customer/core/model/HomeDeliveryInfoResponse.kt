/*
 * Builds the app model of a delivery-info response by converting the nested bean through
 * HomeDeliveryInfo.of. The response's reorderFlg is passed into that conversion and is also kept
 * on the result.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.DeliveryInfoResponseModel

data class HomeDeliveryInfoResponse(
    val deliveryInfo: HomeDeliveryInfo,
    val deliveryAddress: String,
    val replacementMap: Map<String, String>,
    val deliveryAlertDisplayFlg: Boolean,
    val reorderFlg: Boolean,
) {
    companion object {
        fun of(value: DeliveryInfoResponseModel) = HomeDeliveryInfoResponse(
            deliveryInfo = HomeDeliveryInfo.of(value.deliveryInfoBean, value.reorderFlg),
            deliveryAddress = value.deliveryAddress,
            replacementMap = value.replacementBeanList.associate { it.replacementPlace.orEmpty() to it.replacement.orEmpty() },
            deliveryAlertDisplayFlg = value.deliveryAlertDisplayFlg,
            reorderFlg = value.reorderFlg,
        )
    }
}
