/*
 * Streams a growing list of goods panels by fetching pages from the goods repository until enough
 * items are collected or the server reports no more. Each page's items are converted with the
 * s3.url property and added to one shared list. After every page, a result carrying the whole list
 * so far is sent. When paging stops, the flow stays open until the collector cancels, and all of
 * it runs on the IO dispatcher.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.NextGoodsListOffset
import jp.co.sellalix.netcvs.customer.core.model.SortType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class GetInfiniteGoodsListUseCase(
    private val goodsRepository: GoodsRepository,
    private val propertyRepository: PropertyRepository
) {
    operator fun invoke(
        isNavigating: Boolean,
        screenId: String,
        segment: String,
        sortType: SortType,
        keyword: String?,
        maxNumberOfDisplay: Int
    ): Flow<InfiniteFetchGoodsList> = callbackFlow {
        val goodsList = mutableListOf<GoodsPanelData>()
        val s3Url = propertyRepository.getProperty("s3.url") ?: ""
        // Null on the first pass, so the first request carries no offset or response id.
        var nextParam: NextGoodsListOffset? = null
        // Keep fetching pages until enough goods are collected or the server reports no more
        do {
            val sid =
                goodsRepository.getGoodsList(
                    isNavigating,
                    screenId,
                    segment,
                    sortType,
                    keyword,
                    null,
                    nextParam?.nextOffset,
                    nextParam?.responseId,
                )
            // Each following request continues from the offset and response id of the page just
            // fetched.
            nextParam = sid.nextParam
            val additionalDispGoodsFlag = sid.additionalDispGoodsFlag

            val nextGoodsList = sid.goodsList
                .map {
                    GoodsPanelData.of(it, s3Url)
                }

            goodsList.addAll(nextGoodsList)

            val finalGoodsList = InfiniteFetchGoodsList
                .of(sid, s3Url)
                .copy(goodsList = goodsList)
            trySend(finalGoodsList)

            // The body always runs at least once. With maxNumberOfDisplay 40 and 20 items per
            // page, 20 < 40 fetches again and 40 stops it. A false flag from the server also stops
            // it.
            val flag = goodsList.size < maxNumberOfDisplay && additionalDispGoodsFlag
        } while (flag)

        awaitClose {
            cancel()
        }
    }.flowOn(Dispatchers.IO)
}
