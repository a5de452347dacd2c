/*
 * Draws a horizontally scrolling row of first-level category labels on a light gray background,
 * with a green underline beneath the selected one. The caller supplies the selected index. Each
 * label reports its category code and its second-level list through onClickCategory.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.model.Category1HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.Category2HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.previewCategory1HierarchyInfoList
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray

/**
 * Each entry in categories becomes one tab, in list order. selectedTabIndex is used exactly as
 * given and never changed here, so the caller has to update it from onClickCategory for the
 * underline to move.
 */
@Composable
fun FirstCategoryTab(
    modifier: Modifier = Modifier,
    categories: List<Category1HierarchyInfoListRow>,
    selectedTabIndex: Int,
    onClickCategory: (CategoryHierarchy.Level1, List<Category2HierarchyInfoListRow>) -> Unit,
) {
    // タブの数よりも選択されたタブが大きい場合は表示しない
    if (categories.size < selectedTabIndex) {
        return
    }

    // The divider slot is empty, so no line is drawn under the row. The tabs are plain BoldText
    // items made clickable with noRippleSafeClickable, not Tab composables.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = LightGray,
        edgePadding = 16.dp,
        indicator = { tabPositions ->
            tabPositions.getOrNull(selectedTabIndex)?.let { currentTabPosition ->
                Box(
                    modifier = with(TabRowDefaults) {
                        // tabIndicatorOffset is only reachable inside TabRowDefaults, hence the
                        // with block. It places the 3dp green bar under the selected tab, and
                        // getOrNull skips the bar when no tab sits at that index.
                        Modifier.tabIndicatorOffset(currentTabPosition)
                    }
                        .height(3.dp)
                        .background(Green),
                )
            }
        },
        divider = {},
        tabs = {
            categories.forEach { category ->
                BoldText(
                    text = category.categoryName,
                    modifier = Modifier
                        .noRippleSafeClickable { onClickCategory(category.code, category.category2HierarchyInfoList) }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                )
            }
        },
    )
}

@Preview
@Composable
private fun PreviewFirstCategoryTab() {
    val tabs = previewCategory1HierarchyInfoList

    // Index 0 underlines the first preview category, and clicks do nothing.
    FirstCategoryTab(
        categories = tabs,
        selectedTabIndex = 0,
        onClickCategory = { _, _ -> },
    )
}
