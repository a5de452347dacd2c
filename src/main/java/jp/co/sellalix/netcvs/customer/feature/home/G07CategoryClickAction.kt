/*
 * Handles a tap on a first-level category: the top code scrolls the home screen back to its top,
 * and any other code resets the stored G13 category code and sort, reports the category with
 * screen id g07, then opens category search.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import jp.co.sellalix.netcvs.customer.core.model.Category2HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.FirstCategoryTopCode

public class G07CategoryClickAction(
    private val state: G07HomeScreenState,
    private val topBarState: TopAppBarState,
    private val navigateToG13CategorySearchScreen: (categoryCode: String, isBackNavigationEnabled: Boolean) -> Unit
) : (CategoryHierarchy.Level1, List<Category2HierarchyInfoListRow>) -> Unit {

    override fun invoke(categoryCode: CategoryHierarchy.Level1, list: List<Category2HierarchyInfoListRow>): Unit {
        if (categoryCode == FirstCategoryTopCode) {
            //「トップ」に戻る
            state.scrollToScreenTop()
        } else {
            //「ホーム」画面のカテゴリボタンを選択した場合
            topBarState.clearRamG13CategoryCodeAndSort()
            // Runs after the reset and before navigation, and the search screen then opens with
            // back navigation disabled.
            topBarState.sendKarteWithFirstCategory(
                selectedCategoryCode = categoryCode,
                screenId = "g07",
            )

            //カテゴリ商品一覧画面へ遷移
            navigateToG13CategorySearchScreen(categoryCode.categoryCode, false)
        }
    }

}
