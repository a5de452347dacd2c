/*
 * Builds a collapsible top app bar that reacts to how far a list has been scrolled.
 * TopAppBarType3Route watches the list's first visible index and turns "first item scrolled away"
 * into an animated progress value. It reads the UI state and handler references from the
 * TopAppBarState and passes them, with that progress, to the private TopAppBarType3.
 * TopAppBarType3 stacks TopAppBarType2 above the first-category tabs.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import jp.co.sellalix.netcvs.customer.core.model.Category2HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.FirstCategoryTab
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopAppBarLayout
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.topAppBarAnimationAsState

/**
 * Preview at progress 0f, using shared preview state and no-op callbacks inside a shadowed layout.
 */
@Preview
@Composable
private fun PreviewTopAppBarType3Progress0f() {
    TopAppBarLayout(showShadow = true) {
        TopAppBarType3(
            state = previewTopAppBarUiState,
            navigateToCouponBox = {},
            navigateToNotificationList = {},
            navigateToKeywordInput = {},
            navigateToStoreSelect = {},
            navigateToDeliveryAddressList = {},
            onClickFirstCategory = { _, _ -> },
            progress = 0f,
        )
    }
}

/**
 * Same preview at progress 1f, so both ends of the progress range can be compared side by side.
 */
@Preview
@Composable
private fun PreviewTopAppBarType3Progress1f() {
    TopAppBarLayout(showShadow = true) {
        TopAppBarType3(
            state = previewTopAppBarUiState,
            navigateToCouponBox = {},
            navigateToNotificationList = {},
            navigateToKeywordInput = {},
            navigateToStoreSelect = {},
            navigateToDeliveryAddressList = {},
            onClickFirstCategory = { _, _ -> },
            progress = 1f,
        )
    }
}

/**
 * Stateless layout. Progress goes only to TopAppBarType2; FirstCategoryTab gets no progress, so
 * only the upper bar's layout depends on it.
 */
@Composable
private fun TopAppBarType3(
    state: TopAppBarUiState,
    navigateToCouponBox: () -> Unit,
    navigateToNotificationList: () -> Unit,
    navigateToKeywordInput: () -> Unit,
    navigateToStoreSelect: () -> Unit,
    navigateToDeliveryAddressList: () -> Unit,
    onClickFirstCategory: (CategoryHierarchy.Level1, List<Category2HierarchyInfoListRow>) -> Unit,
    progress: Float,
    modifier: Modifier = Modifier,
) {
    // Background comes before statusBarsPadding in the modifier chain, so the LightGray also fills
    // the status bar inset above the content.
    Surface(
        modifier = modifier
            .background(color = LightGray)
            .statusBarsPadding(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            TopAppBarType2(
                state,
                navigateToCouponBox,
                "",
                navigateToNotificationList = navigateToNotificationList,
                navigateToKeywordInput = navigateToKeywordInput,
                navigateToStoreSelect = navigateToStoreSelect,
                navigateToDeliveryAddressList = navigateToDeliveryAddressList,
                progress = progress,
            )

            // The selected tab comes from the UI state, and taps are passed straight to the
            // caller's handler with the level-1 category and its level-2 rows.
            FirstCategoryTab(
                categories = state.firstCategory,
                selectedTabIndex = state.selectedFirstCategoryTabIndex,
                onClickCategory = onClickFirstCategory,
            )
        }
    }
}

/**
 * Slidable TopAppBar
 *
 * リストの先頭項目が見えなくなると縮小し、その下に第1カテゴリタブを表示する
 */
@Composable
fun TopAppBarType3Route(
    state: TopAppBarState,
    lazyListState: LazyListState,
    onClickFirstCategory: (CategoryHierarchy.Level1, List<Category2HierarchyInfoListRow>) -> Unit,
    modifier: Modifier = Modifier,
    showShadow: Boolean = false,
) {
    // derivedStateOf changes only when the comparison flips. Scrolling from index 3 to 4 leaves it
    // false and triggers no recomposition; only crossing between 0 and 1 does.
    val isFirstItemVisible by remember {
        derivedStateOf { lazyListState.firstVisibleItemIndex == 0 }
    }
    // visible is the negation of first-item visibility. For example, firstVisibleItemIndex 2 gives
    // visible = true, which drives the progress animation one way; returning to index 0 drives it
    // back.
    val progress by topAppBarAnimationAsState(visible = isFirstItemVisible.not())

    TopAppBarLayout(
        showShadow = showShadow,
    ) {
        val uiState = state.getUiState()
        // Keyed on state, so the same bound references survive recompositions and the callback
        // parameters stay stable. A new state instance produces fresh references.
        val navigateToCouponBox = remember(state) { state::navigateToCouponBox }
        val navigateToNotification = remember(state) { state::navigateToNotification }
        val navigateToKeyWordSearch = remember(state) { state::navigateToKeyWordSearch }
        // The store-select callback maps to the state's onClickStoreSelect handler rather than to
        // a navigateTo-named method.
        val navigateToStoreSelect = remember(state) { state::onClickStoreSelect }
        val navigateToDeliveryAddress = remember(state) { state::navigateToDeliveryAddress }

        TopAppBarType3(
            state = uiState,
            navigateToCouponBox = navigateToCouponBox,
            navigateToNotificationList = navigateToNotification,
            navigateToKeywordInput = navigateToKeyWordSearch,
            navigateToStoreSelect = navigateToStoreSelect,
            navigateToDeliveryAddressList = navigateToDeliveryAddress,
            onClickFirstCategory = onClickFirstCategory,
            progress = progress,
            modifier = modifier,
        )
    }
}
