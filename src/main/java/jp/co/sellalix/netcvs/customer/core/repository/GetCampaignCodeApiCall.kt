package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR010ResponseModel

import jp.co.sellalix.netcvs.customer.core.network.extension.Response

/**
 * キャンペーンコードを取得する。
 *
 * @param couponCd キャンペーンコード
 */
private suspend fun DefaultOrderRepository.getCampaignCodeApiCall(
    couponCd: String,
): Response<COR010ResponseModel> = customerOrderApi.aPICOR010(
    couponCd = couponCd
)
