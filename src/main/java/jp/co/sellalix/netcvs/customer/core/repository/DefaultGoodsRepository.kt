/*
 * Serves goods data from two sources: local DAOs for per-store browsing history and search
 * keywords, and remote requests for categories, goods lists, details, messages, recommendations,
 * shelves, suggestions and favorites. Every suspend method runs on the injected IO dispatcher. A
 * network call is wrapped by handleG90NetworkError, then passed through errorHandling, and the
 * result is converted by the target model's of factory. Failures in DAO calls and in most
 * conversions go to CrashlyticsTracker with a database or data-access error id and are then
 * rethrown, so callers still receive the exception. Browsing history is pruned by age and by a
 * count cap read from the code master.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import java.time.Clock
import java.time.LocalDateTime

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker.ErrorIdType
import jp.co.sellalix.netcvs.customer.core.database.dao.GoodsBrowsingHistoryDao
import jp.co.sellalix.netcvs.customer.core.database.dao.SearchingHistoryDao
import jp.co.sellalix.netcvs.customer.core.database.entity.GoodsBrowsingHistoryEntity
import jp.co.sellalix.netcvs.customer.core.database.entity.SearchingHistoryEntity
import jp.co.sellalix.netcvs.customer.core.domain.Dispatcher
import jp.co.sellalix.netcvs.customer.core.domain.SevenNowDispatchers
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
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
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerGoodsApi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The clock fixes what counts as now for history timestamps and the three-month cutoffs, so tests
 * can inject a fixed clock; ramRepository supplies the entered store number that keys browsing
 * history.
 */
internal class DefaultGoodsRepository(
    private val goodsBrowsingHistoryDao: GoodsBrowsingHistoryDao,
    internal val goodsApi: CustomerGoodsApi,
    private val propertyRepository: PropertyRepository,
    private val ramRepository: RamRepository,
    private val searchingHistoryDao: SearchingHistoryDao,
    private val clock: Clock,
    private val handleG90NetworkError: HandleG90NetworkError,
    @Dispatcher(SevenNowDispatchers.IO) private val ioDispatcher: CoroutineDispatcher,
) : GoodsRepository {
    /**
     * Clears browsing history for every store; a DAO failure is tracked with the database error id
     * and then rethrown by getOrThrow.
     */
    override suspend fun deleteAllGoodsBrowsingHistory() {
        withContext(ioDispatcher) {
            runCatching { goodsBrowsingHistoryDao.deleteAll() }.onFailure {
                CrashlyticsTracker.sendTracker(
                    it,
                    ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                )
            }.getOrThrow()
        }
    }

    /**
     * Same track-then-rethrow pattern as deleteAllGoodsBrowsingHistory, applied to the search
     * keyword table.
     */
    override suspend fun deleteAllGoodsSearchingHistory() {
        withContext(ioDispatcher) {
            runCatching { searchingHistoryDao.deleteAll() }.onFailure {
                CrashlyticsTracker.sendTracker(
                    it,
                    ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                )
            }.getOrThrow()
        }
    }

    /**
     * Removes the keyword's row through the DAO; a failure is tracked and rethrown.
     */
    override suspend fun deleteSearchingHistory(keyword: String) {
        withContext(ioDispatcher) {
            runCatching { searchingHistoryDao.delete(keyword) }.onFailure {
                CrashlyticsTracker.sendTracker(
                    it,
                    ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                )
            }.getOrThrow()
        }
    }

    /**
     * The rows are mapped with Category1HierarchyInfoListRow.of outside any runCatching, so a
     * mapping failure propagates without being sent to the tracker.
     */
    override suspend fun getCategoryList(isNavigating: Boolean): List<Category1HierarchyInfoListRow> =
        withContext(ioDispatcher) {
            handleG90NetworkError(true) {
                categoryListRequest()
            }.errorHandling(isNavigating)
                .category1HierarchyInfoList.map { Category1HierarchyInfoListRow.of(it) }
        }

    /**
     * isNavigating is fixed to true. Only a failure inside CigaretteMessage.of is tracked here;
     * the request and errorHandling sit outside runCatching.
     */
    override suspend fun getCigaretteMessage(): CigaretteMessage = withContext(ioDispatcher) {
        handleG90NetworkError(true) { cigaretteMessageRequest() }
            .errorHandling(isNavigating = true)
            .runCatching { CigaretteMessage.of(this) }.onFailure {
                CrashlyticsTracker.sendTracker(
                    it,
                    ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR
                )
            }.getOrThrow()
    }

    /**
     * screenId goes to the request and the caller's isNavigating goes to errorHandling before the
     * response is converted by FavoriteGoodsListResponse.of.
     */
    override suspend fun getFavoriteGoods(
        screenId: String,
        isNavigating: Boolean
    ): FavoriteGoodsListResponse = withContext(ioDispatcher) {
        handleG90NetworkError(true) {
            favoriteGoodsRequest(screenId)
        }.errorHandling(isNavigating)
            .runCatching { FavoriteGoodsListResponse.of(this) }
            .onFailure {
                CrashlyticsTracker.sendTracker(
                    it,
                    ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR
                )
            }
            .getOrThrow()
    }

    /**
     * As in getCigaretteMessage, errorHandling always receives isNavigating = true, whatever
     * screen calls this.
     */
    override suspend fun getGoodsDetail(goodsCd: String): GetGoodsDetailResponse =
        withContext(ioDispatcher) {
            handleG90NetworkError(true) { goodsDetailRequest(goodsCd) }
                .errorHandling(isNavigating = true)
                .runCatching { GetGoodsDetailResponse.of(this) }
                .onFailure {
                    CrashlyticsTracker.sendTracker(
                        it,
                        ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR
                    )
                }
                .getOrThrow()
        }

    /**
     * Every filter argument is forwarded to the request unchanged; keyword, goodsCdList, offset
     * and responseId may be null and are passed on as null.
     */
    override suspend fun getGoodsList(
        isNavigating: Boolean,
        screenId: String,
        segment: String,
        sort: SortType,
        keyword: String?,
        goodsCdList: String?,
        offset: Int?,
        responseId: String?
    ): GetGoodsListResponse = withContext(ioDispatcher) {
        handleG90NetworkError(true) {
            goodsListRequest(screenId, segment, sort, keyword, goodsCdList, offset, responseId)
        }.errorHandling(isNavigating)
            .runCatching { GetGoodsListResponse.of(this) }
            .onFailure {
                CrashlyticsTracker.sendTracker(
                    it,
                    ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR
                )
            }.getOrThrow()
    }

    /**
     * The caller cannot choose isNavigating here; it is always true for category searches.
     */
    override suspend fun getGoodsListForCategorySearch(
        categoryCodes: String,
        hierarchyDiv: String,
        sortType: SortType
    ): GoodsListForCategorySearch =
        withContext(ioDispatcher) {
            handleG90NetworkError(true) {
                goodsListForCategorySearchRequest(categoryCodes, hierarchyDiv, sortType)
            }.errorHandling(isNavigating = true)
                .runCatching { GoodsListForCategorySearch.of(this) }.onFailure {
                    CrashlyticsTracker.sendTracker(
                        it,
                        ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR
                    )
                }.getOrThrow()
        }

    /**
     * Not suspend and not moved to ioDispatcher. runCatching covers only obtaining the flow, so an
     * error raised while the flow is collected is not sent to the tracker here. Each emitted list
     * drops null keywords and keeps the order the DAO gives.
     */
    override fun getGoodsSearchingHistory(): Flow<List<String>> {
        return runCatching { searchingHistoryDao.getSearchingHistoryByDesc().map { it.filterNotNull() } }.onFailure {
            CrashlyticsTracker.sendTracker(
                it,
                ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
            )
        }
            .getOrThrow()
    }

    /**
     * errorHandling is called with its default arguments, unlike the methods that pass
     * isNavigating explicitly.
     */
    override suspend fun getLiquorMessageInfo(): LiquorMessageList {
        return withContext(ioDispatcher) {
            handleG90NetworkError(true) {
                liquorMessageInfoRequest()
            }.errorHandling()
                .runCatching { LiquorMessageList.of(this) }
                .onFailure {
                    CrashlyticsTracker.sendTracker(
                        it,
                        ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR
                    )
                }
                .getOrThrow()
        }
    }

    override suspend fun getRecentBrowsedGoodsCode(): List<String> = withContext(ioDispatcher) {
        // checkNotNull throws IllegalStateException when no store has been entered; this happens
        // before runCatching, so that case is not tracked.
        val storeNo = checkNotNull(ramRepository.enterStoreInfo?.storeNo) { "入店中店舗番号が取得できませんでした" }
        // The cutoff comes from the injected clock; minusMonths keeps the time of day and moves
        // the date back three calendar months, clamping to the target month's last valid day.
        val threeMonthsAgo: LocalDateTime = LocalDateTime.now(clock).minusMonths(3L)

        runCatching { goodsBrowsingHistoryDao.getGoodsCodeListByDesc(storeNo, threeMonthsAgo) }
            .onFailure {
                CrashlyticsTracker.sendTracker(
                    it,
                    ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                )
            }
            .getOrThrow()
    }

    /**
     * recommendGoodsList may be null; orEmpty turns that into an empty list, so callers never
     * receive null. The row mapping is not tracked on failure.
     */
    override suspend fun getRecommendList(
        recType: String,
        goodsCdList: String?,
        isNavigating: Boolean
    ): List<RecommendGoodsListRow> =
        withContext(ioDispatcher) {
            handleG90NetworkError(true) {
                recommendListRequest(recType, goodsCdList)
            }.errorHandling(isNavigating)
                .recommendGoodsList?.map { RecommendGoodsListRow.of(it) }.orEmpty()
        }

    /**
     * Maps each shelf entry with ShelfListRow.of; a mapping failure propagates untracked.
     */
    override suspend fun getShelfInfo(isNavigating: Boolean): List<ShelfListRow> =
        withContext(ioDispatcher) {
            handleG90NetworkError(true) {
                shelfInfoRequest()
            }.errorHandling(isNavigating)
                .shelfList.map { ShelfListRow.of(it) }
        }

    /**
     * responseId may be null and is forwarded as is; errorHandling uses its defaults.
     */
    override suspend fun getSuggestInfo(keyword: String, responseId: String?): GetSuggestInfoResponse {
        return withContext(ioDispatcher) {
            handleG90NetworkError(true) {
                suggestInfoRequest(keyword, responseId)
            }.errorHandling()
                .runCatching { GetSuggestInfoResponse.of(this) }
                .onFailure {
                    CrashlyticsTracker.sendTracker(
                        it,
                        ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR
                    )
                }
                .getOrThrow()
        }
    }

    /**
     * Records that goodsCode was viewed in the entered store, then trims history by age and by the
     * code master cap.
     */
    override suspend fun updateBrowsedGoods(goodsCode: String) {
        withContext(ioDispatcher) {
            // Same precondition as getRecentBrowsedGoodsCode: no entered store throws before any
            // DAO work.
            val storeNo = checkNotNull(ramRepository.enterStoreInfo?.storeNo) { "入店中店舗番号が取得できませんでした" }
            val now: LocalDateTime = LocalDateTime.now(clock)
            // Age pruning runs before the upsert inside one runCatching, so if pruning throws, the
            // upsert is skipped and the failure is rethrown.
            goodsBrowsingHistoryDao.runCatching {
                deleteOldEntities(now.minusMonths(3))
                upsert(
                    GoodsBrowsingHistoryEntity(
                        storeNo = storeNo,
                        goodsCode = goodsCode,
                        browsedAt = now,
                    )
                )
            }.onFailure {
                CrashlyticsTracker.sendTracker(
                    it,
                    ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                )
            }.getOrThrow()

            // Code master value "0160" caps the number of kept browsing history entries
            propertyRepository.getCodeMasterValue1("0160")?.toInt()?.let {
                // The count check runs in a separate runCatching after the upsert has completed,
                // so a failure here leaves the new row in place. A null master value skips this
                // step, while a non-numeric value makes toInt throw NumberFormatException outside
                // any runCatching. Example: with a cap of 100, a count of 101 calls
                // deleteOldEntities(100), and a count of 100 does nothing.
                goodsBrowsingHistoryDao.runCatching {
                    if (getCount() > it) {
                        deleteOldEntities(it)
                    }
                }.onFailure {
                    // Here it is the Throwable from the count step, shadowing the cap value of the
                    // enclosing let.
                    CrashlyticsTracker.sendTracker(
                        it,
                        ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                    )
                }.getOrThrow()
            }
        }
    }

    /**
     * handleG90NetworkError receives false here, while the other network methods in this class
     * pass true; value precedes goodsCode in the request arguments, and the result is converted by
     * InternalServerError.of.
     */
    override suspend fun updateGoodsFavorite(goodsCode: String, value: Boolean): InternalServerError =
        withContext(ioDispatcher) {
            handleG90NetworkError(false) {
                goodsFavoriteRequest(value, goodsCode)
            }.errorHandling()
                .runCatching { InternalServerError.of(this) }
                .onFailure {
                    CrashlyticsTracker.sendTracker(
                        it,
                        ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR
                    )
                }
                .getOrThrow()
        }

    /**
     * The keyword is stored exactly as given; how an existing row with the same keyword is treated
     * is decided by the DAO's upsert.
     */
    override suspend fun upsertSearchingHistory(keyword: String) {
        withContext(ioDispatcher) {
            runCatching {
                // updatedAt is taken from the injected clock at the moment of the upsert.
                searchingHistoryDao.upsert(
                    SearchingHistoryEntity(
                        keyword = keyword,
                        updatedAt = LocalDateTime.now(clock)
                    )
                )
            }.onFailure {
                CrashlyticsTracker.sendTracker(
                    it,
                    ErrorIdType.SEVENNOW_APP_DB_ACC_ERR
                )
            }.getOrThrow()
        }
    }
}
