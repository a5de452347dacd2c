package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.GetShelfInfoResponseModel
import rg.ApiResult

/**
 * The shelf info result from goodsApi is passed through without mapping.
 */
internal suspend fun DefaultGoodsRepository.getShelfInfo(
): ApiResult<GetShelfInfoResponseModel> = goodsApi.getShelfInfo()
