/*
 * Handles a first-level category tap from the top app bar, where the top category means leaving.
 * Choosing the top category clears the stored category and sort choice, notifies the state and
 * pops the back stack. Any other category follows the same three steps as
 * G13TopAppBarCategoryClick.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.MutableState
import jp.co.sellalix.netcvs.customer.core.model.Category2HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.FirstCategoryTopCode

private class G13TopAppBarCategoryClickOrBack(
    private val state: G13GoodsListSearchCategoryScreenState,
    private val popBackStack: () -> Unit,
    private val topBarState: TopAppBarState,
    private val secondCategoryOffset: MutableState<Float>,
) : (CategoryHierarchy.Level1, List<Category2HierarchyInfoListRow>) -> Unit {

    /**
     * Only a code equal to FirstCategoryTopCode takes the leaving branch, and that branch ignores
     * the second-level row list.
     */
    override fun invoke(
        categoryCode: CategoryHierarchy.Level1,
        category2HierarchyInfoList: List<Category2HierarchyInfoListRow>,
    ) = if (categoryCode == FirstCategoryTopCode) {
        // 選択されたカテゴリがトップの場合カテゴリ選択状態を解除
        state.clearRamG13CategoryCodeAndSortType()
        state.onClickG07TopCategory()
        // Popping comes last, after the state has been cleared and told about the top category.
        popBackStack()
    } else {
        // 親カテゴリ選択変更
        topBarState.onClickFirstCategory(categoryCode, "g13")
        // 子カテゴリのスクロールを一番左に
        secondCategoryOffset.value = 0f
        // As in the plain click handler, the top bar is updated first and the offset reset before
        // the state switches category.
        state.onClickFirstCategory(
            categoryCode,
            category2HierarchyInfoList,
            true,
        )
    }
}
