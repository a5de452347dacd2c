package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR021ResponseModel

import retrofit2.Response

/**
 * ユーザーレビュー情報を取得する。
 *
 * @param deliveryOrderId 配送注文ID
 * @return 注文のユーザーレビュー
 */
internal suspend fun DefaultOrderRepository.customerReviewInfoResponse(
    deliveryOrderId: String,
): Response<COR021ResponseModel> = customerOrderApi.aPICOR021(
    deliveryOrderId = deliveryOrderId
)
