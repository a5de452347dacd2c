/*
 * Loads the goods for one first-level category as a stream of screen states. The matching shelf is
 * looked up and its categories are turned into search requests sized by a configured maximum.
 * Requests are searched one at a time, and each result is grouped into display rows and emitted,
 * with the last emission marked complete. A tracker view event listing the shelf's category codes
 * is sent before any search runs. applyOutOfStock post-processes emitted rows, replacing empty
 * sub-category rows with at most one out-of-stock row per parent.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import java.util.ArrayList

import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.analytics.KarteKey
import jp.co.sellalix.netcvs.customer.core.domain.Shelf
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository
import jp.co.sellalix.netcvs.customer.core.model.CategoryListItem
import jp.co.sellalix.netcvs.customer.core.model.applyCategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.getTargetShelf
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * カテゴリ階層エリアの商品情報を取得する GetG13ShelfUseCase
 *
 */
class GetG13ShelfUseCase(
    private val goodsRepository: GoodsRepository,
    private val memberRepository: MemberRepository,
    private val ramRepository: RamRepository,
    private val propertyRepository: PropertyRepository,
) {

    /**
     * 商品情報を取得する
     * @param categoryCode カテゴリコード
     * @param sortType ソートタイプ
     * @param isNavigating ナビ起動中フラグ
     * @return 商品情報
     */
    operator fun invoke(
        categoryCode: CategoryHierarchy.Level1,
        sortType: SortType = SortType.New,
        isNavigating: Boolean
    ): Flow<G13ShelfInfo> = callbackFlow {
        // The shelf list depends on the navigation flag, so the same category can resolve to a
        // different shelf while navigation is running.
        val shelfList = goodsRepository.getShelfInfo(isNavigating)
        // コードマスタ（0166）から最大表示数を取得する（未設定・数値以外は3）
        val maxDisplayCount = (propertyRepository.getCodeMasterValue1("0166") ?: "3").toIntOrNull() ?: 3
        val targetShelf = shelfList.getTargetShelf(categoryCode) ?: run {
            // No shelf matches: the screen gets one empty, completed result and the flow ends.
            send(G13ShelfInfo(emptyList(), null, false, false, false, false, false, true))
            // The producer closes and returns before awaitClose, so the collector receives exactly
            // this one value and then completion.
            close()
            return@callbackFlow
        }
        val shelfRequestInfo = ShelfRequestInfo.of(targetShelf)
        karteViewEvent(shelfRequestInfo.formattedCategoryCodes)
        val shelfRequests =
            shelfRequestInfo.generateSearchRequests(maxDisplayCount)
        // Each emitted G13ShelfInfo holds only the rows of its own request, not the rows
        // accumulated so far. With three requests, indices 0, 1 and 2 are sent in order, and only
        // the third has loadingComplete true because 2 + 1 == 3.
        shelfRequests.forEachIndexed { index, request ->
            val searchResult = goodsRepository.getGoodsListForCategorySearch(
                categoryCodes = request.requestCategoryCodes,
                hierarchyDiv = request.requestHierarchyDivs,
                sortType = sortType
            )
            val g13RowList = searchResult.categoryGoodsList
                .applyCategoryHierarchy(targetShelf)
                .splitGoodsRow(searchResult.shelfDisplayGoodsCount)
            trySend(
                G13ShelfInfo(
                    filterCategoryRows = g13RowList,
                    targetShelf = targetShelf,
                    // ログイン済みフラグ
                    loginFlag = searchResult.loginFlag,
                    // お酒購入ログインモーダル表示フラグ
                    liquorModalFlag = searchResult.liquorModalFlag,
                    // タバコ商送ログインモーダル表示フラグ
                    cigaretteModalFlag = searchResult.cigaretteModalFlag,
                    // タバコ商品詳細リンク表示フラグ
                    cigaretteLinkFlag = searchResult.cigaretteLinkFlag,
                    // お酒機能強化ログインモーダル表示フラグ
                    liquorPurchaseLoginMessageFlag = searchResult.liquorPurchaseLoginMessageFlag,
                    // 商品データ取得完了フラグ
                    loadingComplete = index + 1 == shelfRequests.size,
                )
            )
        }
        // After the last send the flow stays open, because nothing here closes the channel. When
        // the collector stops, this block cancels the producer scope.
        awaitClose { cancel() }
    }.flowOn(Dispatchers.IO)

    /**
     * Every input category stays in the result, in input order. It yields one G13CategoryRow per
     * chunk that Shelf.separate returns for the display count, or a single row with no panels when
     * separate returns nothing.
     */
    private suspend fun List<CategoryListItem>.splitGoodsRow(
        shelfDisplayGoodsCount: Int,
    ): List<G13CategoryRow> {
        val shelf = Shelf()
        val resultRowList = mutableListOf<G13CategoryRow>()
        // When the property is missing, an empty string is passed to every panel as the image
        // base.
        val s3Url = propertyRepository.getProperty("s3.url").orEmpty()
        this.forEach { categoryList ->
            val itemList = shelf.separate(categoryList.goodsList, shelfDisplayGoodsCount)
            // itemListが空の場合はカテゴリ情報だけの空データを追加する
            if (itemList.isEmpty()) {
                resultRowList.add(G13CategoryRow(categoryList.categoryHierarchy, emptyList()))
            } else {
                itemList.forEach { row ->
                    resultRowList.add(
                        G13CategoryRow(
                            categoryHierarchy = categoryList.categoryHierarchy,
                            goodsPanels = row.map { GoodsPanelData.of(it, s3Url) }
                        )
                    )
                }
            }
        }
        return resultRowList
    }

    /**
     * Sends one screen view whose extra data carries the number of hierarchy levels and one
     * single-entry map per level. For two codes, the stage quantity is 2 and stages holds two
     * maps, each keyed by the category-code key.
     */
    private suspend fun karteViewEvent(codes: List<CategoryHierarchy>) {
        // 各階層のカテゴリコードを送信用のMapに変換する
        val categoryIds = codes.stream().map {
            mapOf(KarteKey.CATEGORY_CODE.key to it.categoryCode)
        }?.toArray() ?: ArrayList<Any>()
        // Store number and name are sent as null when no entered-store info is held.
        DefaultKarteTracker.view(
            screenName = "商品一覧(カテゴリ検索)",
            isLoggedIn = memberRepository.isLoggedIn(),
            storeNo = ramRepository.enterStoreInfo?.storeNo,
            storeName = ramRepository.enterStoreInfo?.storeName,
            additionalMap = mapOf(
                KarteKey.STAGE_QUANTITY.key to codes.size,
                KarteKey.STAGES.key to categoryIds,
            )
        )
    }

    companion object {
        /** The body of the stream mapping that FunctionAdapter hands to java.util.stream. */
        @JvmStatic
        fun applyMapper(o: Any?, function: Function1<Any?, Any?>): Any? = function(o)
    }
}

/**
 * Rows that have goods pass through unchanged. An empty Level2 row is dropped, and its parent gets
 * an out-of-stock row only when every sibling under that parent is also empty. For example, [A1
 * empty, A2 empty] under parent P becomes [P out-of-stock], while [A1 empty, A2 with goods]
 * becomes [A2]. An empty row of any other hierarchy type adds nothing.
 */
fun List<G13CategoryRow>.applyOutOfStock(): List<G13CategoryRow> {
    val rows = mutableListOf<G13CategoryRow>()
    for (row in this) {
        when {
            // 棚割商品が0件の場合（在庫切れ表示）
            row.goodsPanels.isEmpty() -> {
                when (val category = row.categoryHierarchy) {
                    // Level2（サブカテゴリ）の在庫切れはLevel1（親カテゴリ）単位で判定する
                    is CategoryHierarchy.Level2 -> {
                        // A Level2 row without a parent is skipped entirely and produces no row.
                        val parent = category.parentCategory ?: continue
                        // Level1（親カテゴリ）のCategoryCodeと一致するCategoryの棚割を全て取得
                        val parentCategoryShelfList =
                            filter {
                                val hierarchy = it.categoryHierarchy as? CategoryHierarchy.Level2
                                hierarchy?.parentCategory?.categoryCode == parent.categoryCode
                            }
                        // Level1（親カテゴリ）が未追加で、属するサブカテゴリに商品が一つもない場合
                        if (!parent.isAlreadyAddedOutOfStock(rows) &&
                            parentCategoryShelfList.flatMap { it.goodsPanels }.isEmpty()
                        ) {
                            // Level1（親カテゴリ）の在庫切れ表示を追加する
                            rows.add(
                                G13CategoryRow(parent, emptyList(), true)
                            )
                        }
                    }
                    // Level1（親カテゴリ）の場合は在庫切れRowを入れる（Level1に商品が0件の場合しかここに来ない）
                    is CategoryHierarchy.Level1 -> {
                        // The check prevents a duplicate out-of-stock row when the same Level1
                        // category occurs more than once.
                        if (!category.isAlreadyAddedOutOfStock(rows)) {
                            rows.add(row.copy(showOutOfStock = true))
                        }
                    }
                }
            }
            else -> rows.add(row)
        }
    }
    return rows
}

/**
 * Only the category code and the out-of-stock flag are compared, so an out-of-stock row of any
 * hierarchy type with the same code counts as already added.
 */
private fun CategoryHierarchy.Level1.isAlreadyAddedOutOfStock(rows: MutableList<G13CategoryRow>): Boolean =
    rows.any { it.categoryHierarchy.categoryCode == categoryCode && it.showOutOfStock }
