package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.FavoriteInfoUpdateRequestModel

/**
 * true sends favoriteStatus "REGIST" and false sends "DELETE"; no other status is ever sent.
 */
internal suspend fun DefaultGoodsRepository.updateFavorite(
    value: Boolean,
    goodsCode: String
) =
    goodsApi.v1GoodsUpdatefavoritePost(model = FavoriteInfoUpdateRequestModel(
        goodsCode = goodsCode,
        favoriteStatus = if (value) "REGIST" else "DELETE",
    ))
