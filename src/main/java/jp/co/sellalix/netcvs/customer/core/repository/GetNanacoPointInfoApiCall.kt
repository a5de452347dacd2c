package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR012ResponseModel

import retrofit2.Response

/**
 * nanacoポイント情報を取得する。
 *
 * @param pointUseTargetAmountFlg ポイント利用可否フラグ
 */
internal suspend fun DefaultOrderRepository.nanacoPointInfoResponse(
    pointUseTargetAmountFlg: Boolean,
): Response<COR012ResponseModel> = customerOrderApi.aPICOR012(
    pointUseTargetAmountFlg = pointUseTargetAmountFlg
)
