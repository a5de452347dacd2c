package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.model.ChangePaymentFixRequest
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR020ResponseModel

import jp.co.sellalix.netcvs.customer.core.network.extension.Response

/**
 * 支払方法を更新する。
 *
 * @param request 変更後情報のリクエストモデル
 */
private suspend fun DefaultOrderRepository.fixPaymentMethodApiCall(
    request: ChangePaymentFixRequest?,
): Response<COR020ResponseModel> = customerOrderApi.aPICOR020(
    requestModel = request?.toCOR020RequestModel()
)
