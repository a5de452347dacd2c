/*
 * Holds the immutable screen state for browsing goods by category: string resources, login status,
 * category rows, the fetched shelf, dialog, link and message flags with "already shown"
 * counterparts, page loading state, a bitmap cache and a display count of 12 by default. The two
 * methods only read this state, looking up names in the shelf's first-level category list and
 * deciding whether cigarette content is hidden. Because cachedGoodsBitmaps is a MutableMap, copy()
 * shares the same map instance between old and new states.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G13CategoryRow
import jp.co.sellalix.netcvs.customer.core.model.Category1HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.ShelfListRow
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResourceState
import jp.co.sellalix.netcvs.customer.core.ui.GoodsBitmap

// --------------------------------------------------------------------------------
// UiState
// --------------------------------------------------------------------------------

data class G13GoodsListSearchCategoryUiState(
    override val strResMap: Map<StringResource, String> = emptyMap(),
    // ログイン済み判定
    val isLoggedIn: Boolean? = null,
    // カテゴリ行リスト
    val categoryRows: List<G13CategoryRow> = emptyList(),

    // 取得した棚の情報
    val targetShelf: ShelfListRow? = null,

    // ログインフラグ
    val loginFlag: Boolean = false,
    // お酒警告ダイアログ表示フラグ
    val liquorModalFlag: Boolean = false,
    // タバコ注意表記ダイアログ表示フラグ
    val cigaretteModalFlag: Boolean = false,
    // タバコ注意表記リンク表示フラグ
    val cigaretteLinkFlag: Boolean = false,
    // タバコ注意表記リンク表示済みフラグ（既読用）
    val alreadyShowCigaretteLink: Boolean = false,
    // お酒購入ログインメッセージ表示フラグ
    val liquorPurchaseLoginMessageFlag : Boolean = false,
    // お酒購入ログインメッセージ表示済みフラグ
    val alreadyShowLiquorPurchaseLoginMessage : Boolean = false,

    // ページ全体のローディング状態
    val pageLoadingState: LoadingState = LoadingState.Loading,

    // 商品画像のBitmapそのキャッシュ
    val cachedGoodsBitmaps: MutableMap<String, GoodsBitmap> = mutableMapOf(),

    // タバコダイアログ表示済み有無フラグ
    val alreadyShowCigaretteDialog: Boolean = false,
    // お酒ダイアログ表示済み有無フラグ
    val alreadyShowLiquorDialog: Boolean = false,

    // 選択したカテゴリー配下の商品の表示件数
    val maxGoodsCount: Int = 12
) : StringResourceState {

    /**
     * 指定したカテゴリコードに対応するカテゴリ名を取得する
     */
    fun getCategoryName(categoryCode: String): String? {
        // Returns null when there is no shelf, no category list or no matching code; if several
        // entries share the code, the first one wins.
        return targetShelf?.category1InfoList?.firstOrNull {
            // Matches the code exactly, so "01" does not match "1".
            it.category1HierarchyCd.categoryCode == categoryCode
        }?.category1Name
    }

    /**
     * タバコ関連の非表示判定
     */
    fun shouldHideCigaretteContent(selectedFirstCategory: Category1HierarchyInfoListRow?): Boolean {
        // A null category or a null cigaretteFlag yields false; for example, cigaretteFlag true
        // with cigaretteLinkFlag false also yields false.
        return selectedFirstCategory?.cigaretteFlag == true && cigaretteLinkFlag
    }
}
