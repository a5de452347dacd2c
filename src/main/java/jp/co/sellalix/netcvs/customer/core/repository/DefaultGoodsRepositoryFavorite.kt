/*
 * Sends a favorite change for one goods code to the goods API, registering it when value is true
 * and deleting it when value is false.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.FavoriteInfoUpdateRequestModel

internal suspend fun DefaultGoodsRepository.goodsFavoriteRequest(
    value: Boolean,
    goodsCode: String
) =
    goodsApi.v1GoodsUpdatefavoritePost(favoriteInfoUpdateRequestModel = FavoriteInfoUpdateRequestModel(
        goodsCode = goodsCode,
        updateDiv = if (value) "REGIST" else "DELETE",
    ))
