package jp.co.sellalix.netcvs.customer.feature.order

/**
 注文確認データ取得リクエスト
 */
suspend fun G25OrderConfirmViewModel.fetchOrderConfirmation(
    deliveryOrderId: String,
    orderPaymentFlag: String,
    isNavigating: Boolean
) = getOrderConfirmation(deliveryOrderId, orderPaymentFlag, isNavigating)
