package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CigaretteMessageModel
import rg.ApiResult

/**
 * Takes no arguments and returns the goodsApi result without mapping.
 */
internal suspend fun DefaultGoodsRepository.getCigaretteMessage(): ApiResult<CigaretteMessageModel> =
    goodsApi.getCigaretteMessage()
