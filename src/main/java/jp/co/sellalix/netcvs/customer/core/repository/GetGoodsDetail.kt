/*
 * Requests the detail of one goods code through goodsApi and hands the Retrofit response back,
 * whether it succeeded or not.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsDetailResponseModel
import retrofit2.Response

internal suspend fun DefaultGoodsRepository.goodsDetailRequest(
    goodsCd: String
): Response<GetGoodsDetailResponseModel> = goodsApi.getGoodsDetail(goodsCd)
