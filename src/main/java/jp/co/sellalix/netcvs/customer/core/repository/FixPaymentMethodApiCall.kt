package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.model.ChangePaymentFixRequest
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR020ResponseModel

import retrofit2.Response

/**
 * 支払方法を更新する。
 *
 * @param request 変更後情報のリクエストモデル
 */
internal suspend fun DefaultOrderRepository.fixPaymentMethodResponse(
    request: ChangePaymentFixRequest?,
): Response<COR020ResponseModel> = customerOrderApi.aPICOR020(
    coR020RequestModel = request?.toCOR020RequestModel()
)
