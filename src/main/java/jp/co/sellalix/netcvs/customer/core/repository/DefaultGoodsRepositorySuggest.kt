/*
 * Forwards a suggestion keyword and optional response id to the goods API.
 */
package jp.co.sellalix.netcvs.customer.core.repository

internal suspend fun DefaultGoodsRepository.suggestInfoRequest(keyword: String, responseId: String?) =
    goodsApi.getSuggestInfo(
        keyword = keyword,
        responseId = responseId,
    )
