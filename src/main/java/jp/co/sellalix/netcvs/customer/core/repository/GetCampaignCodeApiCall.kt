package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR010ResponseModel

import retrofit2.Response

/**
 * キャンペーンコードを取得する。
 *
 * @param couponCd キャンペーンコード
 */
internal suspend fun DefaultOrderRepository.campaignCodeResponse(
    couponCd: String,
): Response<COR010ResponseModel> = customerOrderApi.aPICOR010(
    couponCd = couponCd
)
