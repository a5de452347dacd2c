/*
 * Passes the screen ID unchanged to goodsApi's favorite goods call and returns its Retrofit
 * response, so the caller checks success.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.FavoriteGoodsListResponseModel
import retrofit2.Response

internal suspend fun DefaultGoodsRepository.favoriteGoodsRequest(
    screenId: String
): Response<FavoriteGoodsListResponseModel> = goodsApi.getFavoriteGoodsList(screenId)
