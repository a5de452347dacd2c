/*
 * Implements GoodsRepository without any network or storage: each query ignores its arguments and
 * returns a fixed preview model object or a hard-coded list. Write-style operations such as
 * history updates only log their argument through Timber. The two delete-all operations also set
 * public flags that stay true once set, so code holding this instance can check whether they ran.
 * Only the goods-list query suspends before answering, and the calls share no other state, so they
 * may be made in any order.
 */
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
import jp.co.sellalix.netcvs.customer.core.model.previewCategory1HierarchyInfoList
import jp.co.sellalix.netcvs.customer.core.model.previewCigaretteMessage
import jp.co.sellalix.netcvs.customer.core.model.previewFavoriteGoodsListResponse
import jp.co.sellalix.netcvs.customer.core.model.previewGetGoodsDetailResponse
import jp.co.sellalix.netcvs.customer.core.model.previewGetGoodsListResponse
import jp.co.sellalix.netcvs.customer.core.model.previewGetSuggestInfoResponse
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsListForCategorySearch
import jp.co.sellalix.netcvs.customer.core.model.previewInternalServerError
import jp.co.sellalix.netcvs.customer.core.model.previewLiquorMessageList
import jp.co.sellalix.netcvs.customer.core.model.previewRecommendGoodsListRow
import jp.co.sellalix.netcvs.customer.core.model.previewShelfListRow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber as AppLogger

class DummyGoodsRepository : GoodsRepository {
    /**
     * Every call returns the same shared preview list, whatever the navigation flag.
     */
    override suspend fun getCategoryList(isNavigating: Boolean): List<Category1HierarchyInfoListRow> {
        return previewCategory1HierarchyInfoList
    }

    override suspend fun getCigaretteMessage(): CigaretteMessage {
        return previewCigaretteMessage
    }

    override suspend fun getFavoriteGoods(screenId: String, isNavigating: Boolean): FavoriteGoodsListResponse {
        return previewFavoriteGoodsListResponse
    }

    /**
     * The goods code is not used, so every code yields the same detail response.
     */
    override suspend fun getGoodsDetail(goodsCd: String): GetGoodsDetailResponse {
        return previewGetGoodsDetailResponse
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
    ): GetGoodsListResponse {
        // Suspends the calling coroutine for 1000 ms before returning, so a caller's loading state
        // lasts about one second; cancelling the coroutine during this wait cancels the call.
        delay(1000)
        return previewGetGoodsListResponse
    }

    override suspend fun getGoodsListForCategorySearch(
        categoryCodes: String,
        hierarchyDiv: String,
        sortType: SortType
    ): GoodsListForCategorySearch {
        return previewGoodsListForCategorySearch
    }

    override fun getGoodsSearchingHistory(): Flow<List<String>> {
        return flow<List<String>>{
            listOf("test1", "test2", "test3")
        }
    }

    override suspend fun getLiquorMessageInfo(): LiquorMessageList {
        return previewLiquorMessageList
    }

    /**
     * The three codes are built fresh on each call and are the same on every call.
     */
    override suspend fun getRecentBrowsedGoodsCode(): List<String> {
        val goodsCodeList = listOf(
            "000001",
            "000002",
            "000003"
        )

        // Logs the list at debug level; nothing is recorded for later calls to read.
        AppLogger.d("getRecentBrowsedGoodsList=$goodsCodeList executed.")

        return goodsCodeList
    }

    override suspend fun getRecommendList(
        recType: String,
        goodsCdList: String?,
        isNavigating: Boolean
    ): List<RecommendGoodsListRow> {
        return previewRecommendGoodsListRow
    }

    override suspend fun getShelfInfo(isNavigating: Boolean): List<ShelfListRow> {
        // The list holds three references to the one preview row, so all three entries are equal.
        return listOf(
            previewShelfListRow,
            previewShelfListRow,
            previewShelfListRow,
        )
    }

    override suspend fun getSuggestInfo(keyword: String, responseId: String?): GetSuggestInfoResponse {
        return previewGetSuggestInfoResponse
    }

    /**
     * Returns the preview error object for every goods code and value, and no favorite state
     * changes.
     */
    override suspend fun updateGoodsFavorite(goodsCode: String, value: Boolean): InternalServerError {
        return previewInternalServerError
    }

    /**
     * Only logs the keyword; nothing is stored, so history reads are not affected.
     */
    override suspend fun upsertSearchingHistory(keyword: String) {
        AppLogger.d("upsertSearchingHistory($keyword) executed.")
    }

    override suspend fun deleteSearchingHistory(keyword: String) {
        AppLogger.d("deleteSearchingHistory($keyword) executed.")
    }

    override suspend fun updateBrowsedGoods(goodsCode: String) {
        AppLogger.d("updateBrowsedGoods($goodsCode) executed.")
    }

    /**
     * Starts false and is set only by deleteAllGoodsSearchingHistory; nothing here resets it, so
     * once set it stays true for the life of this instance unless outside code writes it.
     */
    var isCalledDeleteAllGoodsSearchingHistory = false

    override suspend fun deleteAllGoodsSearchingHistory() {
        AppLogger.d("deleteAllGoodsSearchingHistory executed.")
        isCalledDeleteAllGoodsSearchingHistory = true
    }

    /**
     * Same pattern as the searching-history flag: it is set only by deleteAllGoodsBrowsingHistory
     * and is never cleared here.
     */
    var isCalledDeleteAllGoodsBrowsingHistory = false

    override suspend fun deleteAllGoodsBrowsingHistory() {
        AppLogger.d("deleteAllGoodsBrowsingHistory executed.")
        isCalledDeleteAllGoodsBrowsingHistory = true
    }
}
