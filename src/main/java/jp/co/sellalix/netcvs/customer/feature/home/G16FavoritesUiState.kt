/*
 * Holds the favorites screen state as one immutable value: the string resources, an init marker,
 * the favorite goods split by whether the entered store handles them, and three display flags. The
 * view model replaces it only through copy inside StateFlow.update, so each change yields a new
 * instance.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState
import jp.co.sellalix.netcvs.customer.core.ui.GoodsPanelDataWithNoStockLabel

/**
 * G16 お気に入り商品一覧画面のUi状態
 * @param enterStoreHandlingGoodsList 入店状態の取り扱いのあるお気に入り商品リスト
 * @param enterStoreUnHandlingGoods 入店状態の取り扱いのないお気に入り商品リスト
 * @param isLiquorModalDisplayFlag 酒類モーダルの表示有無
 * @param isCigaretteModalDisplayFlag 喫煙関連モーダルの表示有無
 * @param isCigaretteLinkDisplayFlag 喫煙関連のリンク表示有無
 */
data class G16FavoritesUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    val hasInitialized: Boolean = false,
    val enterStoreHandlingGoodsList: List<GoodsPanelDataWithNoStockLabel> = emptyList(),
    val enterStoreUnHandlingGoods: List<GoodsPanelData> = emptyList(),
    val isLiquorModalDisplayFlag: Boolean = false,
    val isCigaretteModalDisplayFlag: Boolean = false,
    val isCigaretteLinkDisplayFlag: Boolean = false,
) : StringResourceState {

    /**
     * Recomputed on each read from both lists, so goods the store does not handle count too; for
     * example, 3 handled and 2 unhandled goods give 5.
     */
    val goodsCount: Int
        get() = enterStoreHandlingGoodsList.size + enterStoreUnHandlingGoods.size

    companion object {
        /**
         * The initial state before any load: empty map and lists, hasInitialized false and every
         * flag false.
         */
        val loading = G16FavoritesUiState()
    }
}
