/*
 * Handles a tap on a first-level category in the top app bar, in three steps. It first updates the
 * bar's selection, then resets the second-level category row's scroll offset to zero, and finally
 * tells the screen state to switch to the tapped category along with its second-level rows.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.MutableState
import jp.co.sellalix.netcvs.customer.core.model.Category2HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarState

private class G13TopAppBarCategoryClick(
    private val topBarState: TopAppBarState,
    private val secondCategoryOffset: MutableState<Float>,
    private val state: G13GoodsListSearchCategoryScreenState,
) : (CategoryHierarchy.Level1, List<Category2HierarchyInfoListRow>) -> Unit {

    override fun invoke(
        categoryCode: CategoryHierarchy.Level1,
        category2HierarchyInfoListRow: List<Category2HierarchyInfoListRow>,
    ) {
        topBarState.onClickFirstCategory(categoryCode, "g13")
        // 子カテゴリのスクロールを一番左に
        secondCategoryOffset.value = 0f
        // The state is switched last, after the top bar and the offset are updated; the trailing
        // true is passed unchanged on every tap from the app bar.
        state.onClickFirstCategory(
            categoryCode,
            category2HierarchyInfoListRow,
            true,
        )
    }
}
