package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR012ResponseModel

import jp.co.sellalix.netcvs.customer.core.network.extension.Response

/**
 * nanacoポイント情報を取得する。
 *
 * @param pointUseTargetAmountFlg ポイント利用可否フラグ
 */
private suspend fun DefaultOrderRepository.getNanacoPointInfoApiCall(
    pointUseTargetAmountFlg: Boolean,
): Response<COR012ResponseModel> = customerOrderApi.aPICOR012(
    pointUseTargetAmountFlg = pointUseTargetAmountFlg
)
