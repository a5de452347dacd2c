/*
 * Sample OrderHistory values for previews, where the list holds the same order twice and the
 * second copy differs only in orderStatus.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price

val previewOrderHistory = OrderHistory(
    orderStatus = "21",
    orderStatusName = "dummy",
    orderNo = "1234567890123456",
    orderDateTime = "2023-08-01 00:00:00",
    totalPrice = Price(value = 1000),
    goodsCountTotal = 10,
    deliveryOrderId = "",
)

val previewOrderHistoryLists: List<OrderHistory> = listOf(
    previewOrderHistory,
    previewOrderHistory.copy(orderStatus = "80"),
)
