package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsDetailResponseModel
import rg.ApiResult

/**
 * goodsCd is passed straight through with no validation or trimming.
 */
internal suspend fun DefaultGoodsRepository.getGoodsDetail(
    goodsCd: String
): ApiResult<GetGoodsDetailResponseModel> = goodsApi.getGoodsDetail(goodsCd)
