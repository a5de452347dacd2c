/*
 * Fetches the cigarette message from goodsApi and returns the Retrofit response as is, leaving
 * status checks to callers.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.CigaretteMessageModel
import retrofit2.Response

internal suspend fun DefaultGoodsRepository.cigaretteMessageRequest(): Response<CigaretteMessageModel> =
    goodsApi.getCigaretteMessage()
