/*
 * Holds one row of an order situation list and builds it from OrderSituationListRowModel through
 * the companion's of, which turns missing flags into false.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.OrderSituationListRowModel

/**
 * isOrderFailedSituation defaults to true for every orderSituation except "17", where it is false;
 * for example "00" gives true. A caller can still pass it explicitly.
 */
data class OrderSituationListRow(
    val orderSituation: String,
    val orderSituationMsg: String,
    val orderNo: String? = null,
    val orderStatus: String? = null,
    val deliveryStatus: String? = null,
    val businessTypeParam: String? = null,
    val paymentTimeoutFlg: Boolean = false,
    val screenRestoreFlg: Boolean = false,
    val deliveryOrderId: String? = null,
    val codePaymentManagementNo: String? = null,
    val isOrderFailedSituation: Boolean = (orderSituation != "17"),
)


{
    companion object {
        /**
         * Copies each field one to one, turning a null paymentTimeoutFlg or screenRestoreFlg into
         * false; isOrderFailedSituation is not passed, so it follows the default from
         * orderSituation.
         */
        fun of(value: OrderSituationListRowModel): OrderSituationListRow = OrderSituationListRow(
            orderSituation = value.orderSituation,
            orderSituationMsg = value.orderSituationMsg,
            orderNo = value.orderNo,
            orderStatus = value.orderStatus,
            deliveryStatus = value.deliveryStatus,
            businessTypeParam = value.businessTypeParam,
            paymentTimeoutFlg = value.paymentTimeoutFlg ?: false,
            screenRestoreFlg = value.screenRestoreFlg ?: false,
            deliveryOrderId = value.deliveryOrderId,
            codePaymentManagementNo = value.codePaymentManagementNo,
        )
    }
}
