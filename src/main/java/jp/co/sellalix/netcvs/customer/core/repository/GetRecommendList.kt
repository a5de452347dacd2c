package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.RecommendResponseModel
import rg.ApiResult

// The second API parameter keeps its default value, so the goods codes are passed by name.
internal suspend fun DefaultGoodsRepository.getRecommendList(
    recType: String, goodsCdList: String
): ApiResult<RecommendResponseModel> = goodsApi.getRecommendList(recType, goodsCdList = goodsCdList)
