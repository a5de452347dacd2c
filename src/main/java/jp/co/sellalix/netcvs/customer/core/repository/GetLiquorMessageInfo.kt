package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.LiquorMessageListModel
import rg.ApiResult

/**
 * Takes no arguments; the goodsApi result is returned as it comes.
 */
internal suspend fun DefaultGoodsRepository.getLiquorMessageInfo(): ApiResult<LiquorMessageListModel> =
    goodsApi.getLiquorMessageInfo()
