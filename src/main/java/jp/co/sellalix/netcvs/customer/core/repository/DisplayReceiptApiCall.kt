package jp.co.sellalix.netcvs.customer.core.repository

import retrofit2.Response

/**
 * 領収書を表示する。
 *
 * @param deliveryOrderId 配送注文ID
 */
internal suspend fun DefaultOrderRepository.displayReceiptResponse(deliveryOrderId: String): Response<String> =
    customerOrderApi.aPICOR029(deliveryOrderId)
