package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.network.extension.Response

/**
 * 領収書を表示する。
 *
 * @param deliveryOrderId 配送注文ID
 */
private suspend fun DefaultOrderRepository.displayReceiptApiCall(deliveryOrderId: String): Response<String> =
    customerOrderApi.aPICOR029(deliveryOrderId)
