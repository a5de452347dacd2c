/*
 * Holds one order from purchase history as nullable fields and builds it from an API
 * OrderInfoModel. Each field is copied through safe calls, so a null model gives an OrderHistory
 * whose fields are all null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.openapi.response.OrderInfoModel

data class OrderHistory(
    val orderStatus: String? = null,
    val orderStatusName: String? = null,
    val orderNo: String? = null,
    val orderDateTime: String? = null,
    val totalPrice: Price? = null,
    val goodsCountTotal: Int? = null,
    val deliveryOrderId: String? = null,
) {
    companion object {
        fun of(value: OrderInfoModel?): OrderHistory = OrderHistory(
            orderStatus = value?.orderStatus,
            orderStatusName = value?.orderStatusName,
            orderNo = value?.orderNo,
            orderDateTime = value?.orderDateTime,
            totalPrice = value?.totalPrice?.toInt()?.run { Price(value = this) },
            goodsCountTotal = value?.goodsCountTotal,
            deliveryOrderId = value?.deliveryOrderId,
        )
    }
}
