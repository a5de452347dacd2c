/*
 * Draws a collapsible top app bar whose logo, badge row, search bar, delivery label and
 * first-category tabs are all sized and placed from one progress value, where 0 is fully expanded
 * and 1 is fully collapsed. Two route overloads turn a scroll position (ScrollState or
 * LazyListState) into a boolean, pass it to topAppBarAnimationAsState, and hand the resulting
 * Float to TopAppBarType1 together with the TopAppBarState's UI state and callbacks.
 * TopAppBarType1 keeps no state of its own and recomputes every size from progress on each
 * recomposition. Previews show both ends of the range at normal and doubled font scale.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import jp.co.sellalix.netcvs.customer.core.model.Category2HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.previewCategory1HierarchyInfoList
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.lerp
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.BadgeBoxWidth
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.DeliveryLabel
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.FirstCategoryTab
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.ReadOnlySearchBar
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopAppBarLayout
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopBarBadgeBox
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.topAppBarAnimationAsState

/**
 * Expanded end of the range: progress 0 selects every maximum height and padding and a full-size
 * logo.
 */
@Preview
@Preview(fontScale = 2f)
@Composable
private fun PreviewTopAppBarType1Progress0F() {
    TopAppBarLayout(showShadow = true) {
        TopAppBarType1(
            uiState = TopAppBarUiState(
                firstCategory = previewCategory1HierarchyInfoList,
                selectedFirstCategoryTabIndex = 0,
            ),
            navigateToCouponBox = {},
            navigateToNotificationList = {},
            navigateToKeywordInput = {},
            onClickStoreSelect = {},
            navigateToDeliveryAddressList = {},
            onClickFirstCategory = { _, _ -> },
            progress = 0F,
        )
    }
}

/**
 * Collapsed end of the range: progress 1 gives the minimum heights, a logo scaled to zero and a
 * search bar pulled up beside the badge box.
 */
@Preview
@Preview(fontScale = 2f)
@Composable
private fun PreviewTopAppBarType1Progress1F() {
    TopAppBarLayout(showShadow = true) {
        TopAppBarType1(
            uiState = TopAppBarUiState(
                firstCategory = previewCategory1HierarchyInfoList,
                selectedFirstCategoryTabIndex = 0,
            ),
            navigateToCouponBox = {},
            navigateToNotificationList = {},
            navigateToKeywordInput = {},
            onClickStoreSelect = {},
            navigateToDeliveryAddressList = {},
            onClickFirstCategory = { _, _ -> },
            progress = 1F,
        )
    }
}

/**
 * Each dimension is lerp(expandedValue, collapsedValue, progress), so progress 0 returns the first
 * argument and 1 the second. The Dp lerp is linear and does not clamp, so a progress outside 0..1
 * would push sizes past both ends.
 */
@Composable
internal fun TopAppBarType1(
    uiState: TopAppBarUiState,
    navigateToCouponBox: () -> Unit,
    navigateToNotificationList: () -> Unit,
    navigateToKeywordInput: () -> Unit,
    onClickStoreSelect: () -> Unit,
    navigateToDeliveryAddressList: () -> Unit,
    onClickFirstCategory: (CategoryHierarchy.Level1, List<Category2HierarchyInfoListRow>) -> Unit,
    progress: Float,
    modifier: Modifier = Modifier,
) {
    val topAppBarHeightMin = 90.dp
    val topAppBarHeightMax = 170.dp
    // Worked example: at progress 0.5 the height is 170 - 0.5 × 80 = 130dp.
    val topAppBarHeight = lerp(topAppBarHeightMax, topAppBarHeightMin, progress)

    val logoImageScaleMin = 0.0F
    val logoImageScaleMax = 1.0F
    // Scaling only changes drawing, not layout, so at scale 0 the logo is invisible but still
    // takes its measured space in the Box.
    val logoImageScale = lerp(logoImageScaleMax, logoImageScaleMin, progress)

    val badgeBoxHeightMin = 36.dp
    val badgeBoxHeightMax = 52.dp
    val topBarBadgeBoxHeight = lerp(badgeBoxHeightMax, badgeBoxHeightMin, progress)

    val topPaddingSearchBarMin = 12.dp
    // Expanded, the search bar starts below the badge row: 52 + 12 = 64dp. Collapsed, it rises to
    // 12dp, the same top offset the badge box uses.
    val topPaddingSearchBarMax = badgeBoxHeightMax + topPaddingSearchBarMin
    // The end padding grows as the bar collapses, which leaves room for the badge box on the
    // search bar's row. Because the 16dp horizontal padding below is added on top, the total end
    // inset when collapsed is BadgeBoxWidth - 16 + 16 = BadgeBoxWidth.
    val endPaddingSearchBarMax = BadgeBoxWidth - 16.dp
    val endPaddingSearchBarMin = 0.dp
    val searchBarTopPadding = lerp(topPaddingSearchBarMax, topPaddingSearchBarMin, progress)
    // The arguments are in min-to-max order, unlike the other lerps, so this value goes from 0dp
    // at progress 0 to its maximum at progress 1.
    val searchBarEndPadding = lerp(endPaddingSearchBarMin, endPaddingSearchBarMax, progress)

    val tabLayoutPaddingMax = 32.dp
    val tabLayoutPaddingMin = 0.dp
    // At 32dp the tabs sit below the delivery label, which starts at 8dp. At 0dp they share the
    // label's area and are drawn over it, because they come later in the same Box.
    val firstCategoryTopPadding = lerp(tabLayoutPaddingMax, tabLayoutPaddingMin, progress)

    Surface(
        modifier = modifier
            .background(color = LightGray)
            .statusBarsPadding(),
    ) {
        // This interpolated height, not the content's own height, sets how much vertical space the
        // bar takes.
        Column(
            modifier = Modifier
                .background(color = LightGray, shape = RectangleShape)
                .height(height = topAppBarHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The children overlap instead of stacking, so the logo, badge box and search bar are
            // kept apart only by their alignment and padding.
            Box {
                Image(
                    painter = painterResource(id = R.drawable.common_img_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .scale(logoImageScale)
                        .padding(top = 12.dp)
                        .align(Alignment.TopCenter),
                )
                // The badge box's height shrinks from 52dp to 36dp while its 12dp top offset stays
                // fixed.
                TopBarBadgeBox(
                    notificationBadgeCount = uiState.newsNotification,
                    navigateToCouponBox = navigateToCouponBox,
                    navigateToNotificationList = navigateToNotificationList,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 12.dp)
                        .height(topBarBadgeBoxHeight),
                )
                // The interpolated top and end padding are applied outside the fixed 16dp
                // horizontal padding, so the two are added together. The field always gets empty
                // text and only a navigation callback.
                ReadOnlySearchBar(
                    navigateToKeywordInput = navigateToKeywordInput,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = searchBarTopPadding,
                            end = searchBarEndPadding,
                        )
                        .padding(horizontal = 16.dp),
                    placeholder = uiState.placeholder,
                    fieldText = "",
                )
            }
            // The delivery label and the category tabs overlap in this Box. Only
            // firstCategoryTopPadding separates them.
            Box {
                DeliveryLabel(
                    currentStore = uiState.currentStore,
                    currentDeliveryAddress = uiState.deliveryAddress,
                    onClickStoreSelect = onClickStoreSelect,
                    navigateToDeliveryAddressList = navigateToDeliveryAddressList,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp),
                )
                val firstCategory = uiState.firstCategory
                val selectedFirstCategoryTabIndex = uiState.selectedFirstCategoryTabIndex

                // Category clicks are passed straight to the caller's callback, together with the
                // clicked level-1 category and its list of second-level rows.
                FirstCategoryTab(
                    modifier = Modifier.padding(top = firstCategoryTopPadding),
                    categories = firstCategory,
                    selectedTabIndex = selectedFirstCategoryTabIndex,
                    onClickCategory = onClickFirstCategory,
                )
            }
        }
    }
}

@Composable
fun TopAppBarType1Route(
    state: TopAppBarState,
    scrollState: ScrollState,
    onClickFirstCategory: (CategoryHierarchy.Level1, List<Category2HierarchyInfoListRow>) -> Unit,
    modifier: Modifier = Modifier,
    showShadow: Boolean = false,
) {
    // Scroll offset beyond which the bar shrinks
    val startAnimationPosition: Float = with(LocalDensity.current) { 100.dp.toPx() }

    // derivedStateOf recomposes only when the comparison flips, not on every scrolled pixel.
    // remember has no keys, so the first scrollState and pixel threshold are the ones captured.
    val doShrinkAnimation by remember {
        derivedStateOf { scrollState.value > startAnimationPosition }
    }
    // The boolean goes to topAppBarAnimationAsState, and its Float state is passed on unchanged as
    // progress.
    val progress by topAppBarAnimationAsState(visible = doShrinkAnimation)

    TopAppBarLayout(showShadow = showShadow) {
        // getUiState() is read on each recomposition. The state's methods are passed as
        // references, so clicks go straight to TopAppBarState.
        TopAppBarType1(
            uiState = state.getUiState(),
            navigateToCouponBox = state::navigateToCouponBox,
            navigateToNotificationList = state::navigateToNotification,
            navigateToKeywordInput = state::navigateToKeyWordSearch,
            onClickStoreSelect = state::onClickStoreSelect,
            navigateToDeliveryAddressList = state::navigateToDeliveryAddress,
            onClickFirstCategory = onClickFirstCategory,
            progress = progress,
            modifier = modifier,
        )
    }
}

/**
 * Lazy-list variant: firstVisibleItemIndex stays 0 while any part of item 0 is on screen. So
 * scrolling within the first item never collapses the bar, and it collapses only once that item
 * has fully left the viewport.
 */
@Composable
fun TopAppBarType1Route(
    state: TopAppBarState,
    lazyListState: LazyListState,
    onClickFirstCategory: (CategoryHierarchy.Level1, List<Category2HierarchyInfoListRow>) -> Unit,
    modifier: Modifier = Modifier,
    showShadow: Boolean = false,
) {
    val isFirstItemVisible by remember {
        derivedStateOf { lazyListState.firstVisibleItemIndex == 0 }
    }
    // The flag is negated so that, as in the ScrollState route, true means scrolled past the
    // trigger point.
    val progress by topAppBarAnimationAsState(visible = !isFirstItemVisible)

    TopAppBarLayout(showShadow = showShadow) {
        // The wiring is identical to the ScrollState overload; only the source of progress
        // differs.
        TopAppBarType1(
            uiState = state.getUiState(),
            navigateToCouponBox = state::navigateToCouponBox,
            navigateToNotificationList = state::navigateToNotification,
            navigateToKeywordInput = state::navigateToKeyWordSearch,
            onClickStoreSelect = state::onClickStoreSelect,
            navigateToDeliveryAddressList = state::navigateToDeliveryAddress,
            onClickFirstCategory = onClickFirstCategory,
            progress = progress,
            modifier = modifier,
        )
    }
}
