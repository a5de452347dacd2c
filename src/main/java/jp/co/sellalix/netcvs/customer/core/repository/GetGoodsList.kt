package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsListResponseModel
import retrofit2.Response

// The fourth API parameter keeps its default value, so the ones after it are passed by name.
internal suspend fun DefaultGoodsRepository.goodsListRequest(
    screenId: String,
    segment: String,
    sort: SortType,
    keyword: String?,
    goodsCdList:String?,
    offset:Int?,
    responseId:String?
): Response<GetGoodsListResponseModel> = goodsApi.getGoodsList(screenId, segment,sort.apiParameter,keyword = keyword,goodsCdList = goodsCdList,offset = offset,responseId = responseId)
