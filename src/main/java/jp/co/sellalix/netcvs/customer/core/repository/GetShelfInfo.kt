/*
 * Fetches shelf info from goodsApi and returns the raw Retrofit response for the caller to check.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.GetShelfInfoResponseModel
import retrofit2.Response

internal suspend fun DefaultGoodsRepository.shelfInfoRequest(
): Response<GetShelfInfoResponseModel> = goodsApi.getShelfInfo()
