/*
 * Declares the goods data contract for listing, searching, suggestion, detail, shelf, category,
 * recommendation, favorite and history operations. Every method is a suspend call except
 * getGoodsSearchingHistory, which returns a Flow of keyword strings. That history is changed
 * through separate delete and upsert methods that return nothing.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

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
import kotlinx.coroutines.flow.Flow

interface GoodsRepository {
    /**
     * Only isNavigating, screenId, segment and sort are required; keyword, goodsCdList, offset and
     * responseId default to null, so callers can pass any subset of them by name.
     */
    suspend fun getGoodsList(
        isNavigating: Boolean,
        screenId: String,
        segment: String,
        sort: SortType,
        keyword: String? = null,
        goodsCdList: String? = null,
        offset: Int? = null,
        responseId: String? = null
    ): GetGoodsListResponse
    fun getGoodsSearchingHistory(): Flow<List<String>>
    suspend fun deleteAllGoodsSearchingHistory()
    suspend fun deleteSearchingHistory(keyword: String)
    suspend fun upsertSearchingHistory(keyword: String)
    suspend fun getShelfInfo(isNavigating: Boolean): List<ShelfListRow>
    suspend fun getGoodsDetail(
        goodsCd: String
    ): GetGoodsDetailResponse

    /**
     * responseId defaults to null here, as it does in getGoodsList.
     */
    suspend fun getSuggestInfo(keyword: String, responseId: String? = null): GetSuggestInfoResponse

    /**
     * Categories are passed as one categoryCodes String rather than a list, and every argument is
     * required.
     */
    suspend fun getGoodsListForCategorySearch(categoryCodes: String, hierarchyDiv: String, sortType: SortType): GoodsListForCategorySearch
    suspend fun getCategoryList(isNavigating: Boolean = false): List<Category1HierarchyInfoListRow>
    suspend fun updateBrowsedGoods(goodsCode: String)
    /**
     * goodsCdList is nullable but has no default, so callers must pass it, even as null.
     */
    suspend fun getRecommendList(recType: String, goodsCdList: String?, isNavigating: Boolean = false): List<RecommendGoodsListRow>
    suspend fun getCigaretteMessage(): CigaretteMessage
    suspend fun getLiquorMessageInfo(): LiquorMessageList
    suspend fun getRecentBrowsedGoodsCode(): List<String>
    suspend fun getFavoriteGoods(screenId: String, isNavigating: Boolean = false): FavoriteGoodsListResponse
    suspend fun deleteAllGoodsBrowsingHistory()
    /**
     * Returns a non-null InternalServerError rather than Unit, so each call hands that object back
     * to the caller.
     */
    suspend fun updateGoodsFavorite(goodsCode: String, value: Boolean): InternalServerError
}
