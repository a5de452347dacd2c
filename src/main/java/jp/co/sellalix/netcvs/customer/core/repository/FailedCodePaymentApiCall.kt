package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR025RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR025ResponseModel

import retrofit2.Response

/**
 * 失敗コード向け決済処理を行う。
 */
internal suspend fun DefaultOrderRepository.failedCodePaymentApiCall(
    request: COR025RequestModel
): Response<COR025ResponseModel> = customerOrderApi.aPICOR025(
    coR025RequestModel = request
)
