/*
 * Draws a collapsing top app bar: a title row with badge icons, and a read-only search bar whose
 * position and width move with a progress value from 0f (expanded) to 1f (collapsed).
 * TopAppBarType4Route reads a LazyGridState and turns it into a Boolean, then passes that to
 * topAppBarAnimationAsState. The animated progress it gets back is handed to TopAppBarType4 along
 * with the navigation callbacks from TopAppBarState. The two private composables render the bar
 * with a default TopAppBarUiState at the two ends of the progress range.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.BadgeBoxWidth
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.ReadOnlySearchBar
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopAppBarLayout
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopBarBadgeBox
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.topAppBarAnimationAsState

/**
 * Expanded end: the bar is 105.dp tall and the search bar sits 50.dp from the top, below the title
 * row.
 */
@Composable
private fun PreviewTopAppBarType4Progress0F() {
    TopAppBarLayout(
        content = {
            TopAppBarType4(
                uiState = TopAppBarUiState(),
                navigateToCouponBox = {},
                navigateToNotificationList = {},
                navigateToKeywordInput = {},
                progress = 0f,
            )
        }
    )
}

/**
 * Collapsed end: the bar is 60.dp tall and the search bar moves up to 12.dp, shortened on the
 * right to clear the badge box.
 */
@Composable
private fun PreviewTopAppBarType4Progress1F() {
    TopAppBarLayout(
        content = {
            TopAppBarType4(
                uiState = TopAppBarUiState(),
                navigateToCouponBox = {},
                navigateToNotificationList = {},
                navigateToKeywordInput = {},
                progress = 1f,
            )
        }
    )
}

/**
 * アニメーションあり
 */
@Composable
fun TopAppBarType4(
    uiState: TopAppBarUiState,
    navigateToCouponBox: () -> Unit,
    navigateToNotificationList: () -> Unit,
    navigateToKeywordInput: () -> Unit,
    progress: Float, // 中間値, 0f, 1f,
) {
    // Each lerp is start + (end - start) * progress, so progress 0.5f gives 105 + (60 - 105) * 0.5
    // = 82.5.dp.
    val topAppBarHeight = lerp(
        105.dp, // 起点
        60.dp, // 終点
        progress
    )
    // The title row keeps this height at every progress value. When collapsed, the search bar's
    // 12.dp top inset places it inside this row's band.
    val titleHeight = 45.dp
    // 検索バーの上の余白
    val searchBarTopPadding = lerp(
        titleHeight.plus(5.dp), // 起点
        12.dp, // 終点
        progress
    )
    // At 1f the total end inset is (BadgeBoxWidth - 16.dp) plus the later 16.dp horizontal
    // padding, which equals BadgeBoxWidth. This keeps the bar clear of the badges it now shares a
    // row with.
    val searchBarEndPadding = lerp(
        0.dp, // 起点
        BadgeBoxWidth.minus(other = 16.dp), // 終点
        progress
    )
    // Moves the badges down by 2.dp as the bar collapses; at 0.5f it is 6.dp.
    val topBarBadgeBoxTopPadding = lerp(
        5.dp, // 起点
        7.dp, // 終点
        progress
    )
    Surface(
        modifier = Modifier
            .background(color = LightGray)
            .statusBarsPadding()
    ) {
        // The Box height shrinks with progress. Its children overlap rather than stack, so the
        // search bar is placed only by its animated top padding, which lets it slide up into the
        // title row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = LightGray)
                .height(height = topAppBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // SpaceBetween pushes the title to the start and the badge box to the end of the full
            // width.
            Row(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(height = titleHeight)
                    .padding(start = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BoldText(
                    text = uiState.getStrRes(StringResourceG81.CS_G81_011),
                    fontSize = 14.dp,
                )
                // バッジのトップアイコン
                TopBarBadgeBox(
                    notificationBadgeCount = uiState.newsNotification,
                    navigateToCouponBox = navigateToCouponBox,
                    navigateToNotificationList = navigateToNotificationList,
                    modifier = Modifier.padding(top = topBarBadgeBoxTopPadding)
                )
            }
            // The two padding calls add up: the first applies the animated top and end insets, and
            // the second adds 16.dp on both sides at every progress value.
            ReadOnlySearchBar(
                placeholder = uiState.placeholder,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .padding(
                        top = searchBarTopPadding,
                        end = searchBarEndPadding
                    )
                    .padding(horizontal = 16.dp),
                navigateToKeywordInput = navigateToKeywordInput
            )
        }
    }
}

/**
 * スクロールに伴い、Animationがあるバージョン
 */
@Composable
fun TopAppBarType4Route(
    state: TopAppBarState,
    lazyGridState: LazyGridState,
) {
    // derivedStateOf makes this recompose only when the Boolean flips, not on every pixel of
    // scroll. Both the index of the first visible item and the offset inside it are read.
    val doShrinkAnimation by remember {
        // This is false only when the grid is at item 0 with offset 0. Any scroll at all makes it
        // true, so the bar collapses as soon as scrolling begins.
        derivedStateOf {
            // - Offsetが 0以外の場合は縮小アニメーションを行う
            lazyGridState.firstVisibleItemIndex != 0 || lazyGridState.firstVisibleItemScrollOffset != 0
        }
    }
    // The value is read inside the content lambda below, so only that content recomposes as the
    // animation advances.
    val progress by topAppBarAnimationAsState(doShrinkAnimation)
    TopAppBarLayout(
        content = {
            TopAppBarType4(
                uiState = state.getUiState(),
                navigateToCouponBox = state::navigateToCouponBox,
                navigateToNotificationList = state::navigateToNotification,
                navigateToKeywordInput = state::navigateToKeyWordSearch,
                // アニメーションの中間地点は、スクロール位置が変化した時のみ変化する
                progress = progress,
            )
        }
    )
}
