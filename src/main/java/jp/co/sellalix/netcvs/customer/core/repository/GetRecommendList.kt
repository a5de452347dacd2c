package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.RecommendResponseModel
import retrofit2.Response

// The second API parameter keeps its default value, so the goods codes are passed by name.
internal suspend fun DefaultGoodsRepository.recommendListRequest(
    recType: String, goodsCdList: String?
): Response<RecommendResponseModel> = goodsApi.getRecommendList(recType, goodsCdList = goodsCdList)
