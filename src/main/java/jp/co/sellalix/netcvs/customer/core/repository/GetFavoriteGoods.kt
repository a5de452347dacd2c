package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.FavoriteGoodsListResponseModel
import rg.ApiResult

/**
 * screenId is forwarded unchecked, so an empty value reaches the API.
 */
internal suspend fun DefaultGoodsRepository.getFavoriteGoods(
    screenId: String
): ApiResult<FavoriteGoodsListResponseModel> = goodsApi.getFavoriteGoodsList(screenId)
