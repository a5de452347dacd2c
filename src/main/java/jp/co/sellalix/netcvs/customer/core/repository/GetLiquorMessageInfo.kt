/*
 * Fetches the liquor message info from goodsApi and returns the Retrofit response as is, without
 * checking its status.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.LiquorMessageListModel
import retrofit2.Response

internal suspend fun DefaultGoodsRepository.liquorMessageInfoRequest(): Response<LiquorMessageListModel> =
    goodsApi.getLiquorMessageInfo()
