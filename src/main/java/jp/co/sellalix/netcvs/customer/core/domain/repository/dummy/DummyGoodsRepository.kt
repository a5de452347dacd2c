package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.model.Category1HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.CigaretteMessage
import jp.co.sellalix.netcvs.customer.core.model.FavoriteGoodsListResponse
import jp.co.sellalix.netcvs.customer.core.model.GetGoodsDetailResponse
import jp.co.sellalix.netcvs.customer.core.model.GetGoodsListResponse
import jp.co.sellalix.netcvs.customer.core.model.GetSuggestInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.GoodsListForCategorySearch
import jp.co.sellalix.netcvs.customer.core.model.InternalServerError
import jp.co.sellalix.netcvs.customer.core.model.LiquorMessageList
import jp.co.sellalix.netcvs.customer.core.model.RecommendGoodsListRow
import jp.co.sellalix.netcvs.customer.core.model.ShelfListRow
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.getPreviewCategory1HierarchyInfoList
import jp.co.sellalix.netcvs.customer.core.model.getPreviewCigaretteMessage
import jp.co.sellalix.netcvs.customer.core.model.getPreviewFavoriteGoodsListResponse
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGetGoodsDetailResponse
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGetGoodsListResponse
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGetSuggestInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.getPreviewGoodsListForCategorySearch
import jp.co.sellalix.netcvs.customer.core.model.getPreviewInternalServerError
import jp.co.sellalix.netcvs.customer.core.model.getPreviewLiquorMessageList
import jp.co.sellalix.netcvs.customer.core.model.getPreviewRecommendGoodsListRow
import jp.co.sellalix.netcvs.customer.core.model.getPreviewShelfListRow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.AppLogger

/**
 * Returns fixed preview data for every call. Arguments are ignored, and no call reaches a network
 * or a database.
 */
class DummyGoodsRepository : GoodsRepository {
    override suspend fun getCategoryList(isNavigating: Boolean): List<Category1HierarchyInfoListRow> {
        return getPreviewCategory1HierarchyInfoList()
    }

    override suspend fun getCigaretteMessage(): CigaretteMessage {
        return getPreviewCigaretteMessage()
    }

    override suspend fun getFavoriteGoods(screenId: String, isNavigating: Boolean): FavoriteGoodsListResponse? {
        return getPreviewFavoriteGoodsListResponse()
    }

    override suspend fun getGoodsDetail(goodsCd: String): GetGoodsDetailResponse? {
        return getPreviewGetGoodsDetailResponse()
    }

    override suspend fun getGoodsList(
        isNavigating: Boolean,
        screenId: String,
        segment: String,
        sort: SortType,
        keyword: String?,
        goodsCdList: String?,
        offset: Int?,
        responseId: String?
    ): GetGoodsListResponse? {
        // Suspends for 1000 ms before answering, so callers observe a one-second wait. Cancelling
        // the coroutine during the wait ends the call with CancellationException.
        delay(1000)
        return getPreviewGetGoodsListResponse()
    }

    override suspend fun getGoodsListForCategorySearch(
        categoryCodes: String,
        hierarchyDiv: String,
        sortType: SortType
    ): GoodsListForCategorySearch? {
        return getPreviewGoodsListForCategorySearch()
    }

    override fun getGoodsSearchingHistory(): Flow<List<String>> {
        return flow<List<String>>{
            listOf("test1", "test2", "test3")
        }
    }

    override suspend fun getLiquorMessageInfo(): LiquorMessageList {
        return getPreviewLiquorMessageList()
    }

    /**
     * The same three codes come back on every call. Calls to updateBrowsedGoods never change them.
     */
    override suspend fun getRecentBrowsedGoodsCode(): List<String> {
        val goodsCodeList = listOf(
            "000001",
            "000002",
            "000003"
        )

        AppLogger.d("getRecentBrowsedGoodsList=$goodsCodeList executed.")

        return goodsCodeList
    }

    override suspend fun getRecommendList(
        recType: String,
        goodsCdList: String?,
        isNavigating: Boolean
    ): List<RecommendGoodsListRow> {
        return getPreviewRecommendGoodsListRow()
    }

    override suspend fun getShelfInfo(isNavigating: Boolean): List<ShelfListRow> {
        // Three rows, all built by the same preview function, so the list always has size 3.
        return listOf(
            getPreviewShelfListRow(),
            getPreviewShelfListRow(),
            getPreviewShelfListRow(),
        )
    }

    override suspend fun getSuggestInfo(keyword: String, responseId: String?): GetSuggestInfoResponse? {
        return getPreviewGetSuggestInfoResponse()
    }

    override suspend fun updateGoodsFavorite(goodsCode: String, value: Boolean): InternalServerError? {
        // Gives back the preview error value for any goodsCode and value. No favorite state is
        // stored.
        return getPreviewInternalServerError()
    }

    /**
     * Only logs. Nothing is stored, so later reads of the search history are unchanged.
     */
    override suspend fun upsertSearchingHistory(keyword: String) {
        AppLogger.d("upsertSearchingHistory($keyword) executed.")
    }

    override suspend fun deleteSearchingHistory(keyword: String) {
        AppLogger.d("deleteSearchingHistory($keyword) executed.")
    }

    /**
     * Only logs. getRecentBrowsedGoodsCode keeps returning its fixed list.
     */
    override suspend fun updateBrowsedGoods(goodsCode: String) {
        AppLogger.d("updateBrowsedGoods($goodsCode) executed.")
    }

    /**
     * Set to true only by deleteAllGoodsSearchingHistory. Nothing in this class resets it, so it
     * records whether that call happened at least once on this instance.
     */
    var isCalledDeleteAllGoodsSearchingHistory = false

    override suspend fun deleteAllGoodsSearchingHistory() {
        AppLogger.d("deleteAllGoodsSearchingHistory executed.")
        isCalledDeleteAllGoodsSearchingHistory = true
    }

    /**
     * Set to true only by deleteAllGoodsBrowsingHistory. It is never reset here, so it stays true
     * after the first call.
     */
    var isCalledDeleteAllGoodsBrowsingHistory = false

    override suspend fun deleteAllGoodsBrowsingHistory() {
        AppLogger.d("deleteAllGoodsBrowsingHistory executed.")
        isCalledDeleteAllGoodsBrowsingHistory = true
    }
}
