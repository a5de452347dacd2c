/*
 * Renders a collapsing top app bar made of a read-only search field, a badge box and a delivery
 * label, all sized from a progress value. TopAppBarType2 holds no state: it turns progress into
 * two heights by linear interpolation and passes its click lambdas down to the child components.
 * The two TopAppBarType2Route overloads turn a scroll position into a boolean and hand it to
 * topAppBarAnimationAsState, whose result becomes the progress. They also wire TopAppBarState's
 * navigation methods in as the callbacks. One route watches a lazy grid's first visible item, the
 * other a ScrollState offset.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.DeliveryLabel
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.ReadOnlySearchBar
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopAppBarLayout
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.TopBarBadgeBox
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.topAppBarAnimationAsState

/**
 * Shows the bar with sample state at progress 0, the expanded end: an 80dp bar with a 25dp
 * delivery label.
 */
@Composable
private fun PreviewTopAppBarType2Progress0f() {
    TopAppBarLayout {
        TopAppBarType2(
            uiState = previewTopAppBarUiState,
            navigateToCouponBox = {},
            modifier = Modifier,
            navigateToNotificationList = {},
            navigateToKeywordInput = {},
            navigateToStoreSelect = {},
            navigateToDeliveryAddressList = {},
            searchBarText = "商品名などを入力",
            progress = 0f
        )
    }
}

/**
 * Shows the bar at progress 1, the collapsed end: a 60dp bar whose delivery label has zero height.
 */
@Composable
private fun PreviewTopAppBarType2Progress1f() {
    TopAppBarLayout {
        TopAppBarType2(
            uiState = previewTopAppBarUiState,
            navigateToCouponBox = {},
            modifier = Modifier,
            navigateToNotificationList = {},
            navigateToKeywordInput = {},
            navigateToStoreSelect = {},
            navigateToDeliveryAddressList = {},
            searchBarText = "商品名などを入力",
            progress = 1f
        )
    }
}

/**
 * Progress is meant to run from 0 to 1, but lerp does not clamp it, so 1.5 would give a 50dp bar.
 */
@Composable
fun TopAppBarType2(
    uiState: TopAppBarUiState,
    navigateToCouponBox: () -> Unit,
    searchBarText: String,
    navigateToNotificationList: () -> Unit,
    navigateToKeywordInput: () -> Unit,
    navigateToStoreSelect: () -> Unit,
    navigateToDeliveryAddressList: () -> Unit,
    progress: Float,
    modifier: Modifier = Modifier,
) {
    // As progress goes to 1 the bar shrinks and the delivery label collapses.
    val topAppBarHeight = lerp(80.dp, 60.dp, progress)
    // At progress 0.5 this gives a 70dp bar and a 12.5dp label.
    val deliveryLabelHeight = lerp(25.dp, 0.dp, progress)

    Surface(
        modifier = modifier,
    ) {
        // The placeholder goes to the search field alongside fieldText, which carries
        // searchBarText.
        val placeholder = uiState.placeholder
        // The 12dp top padding sits inside the fixed height, so the children share 68dp when
        // expanded and 48dp when collapsed. No end or bottom padding is applied.
        Column(
            modifier = Modifier
                .background(color = LightGray, shape = RectangleShape)
                .fillMaxWidth()
                .height(topAppBarHeight)
                .padding(start = 12.dp, top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weight gives the row whatever the label leaves. At progress 0 that is 68 - (6 +
            // 25) = 37dp; at progress 1 it is 48 - 6 = 42dp, so the row grows while the bar
            // shrinks.
            Row(
                modifier = Modifier.weight(1f, fill = true),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weighted inside the row, so the search field takes all the width not used by the
                // spacer and the badge box.
                ReadOnlySearchBar(
                    navigateToKeywordInput = navigateToKeywordInput,
                    modifier = Modifier
                        .weight(1f, fill = true),
                    placeholder = placeholder,
                    fieldText = searchBarText,
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The badge count comes from uiState.newsNotification.
                TopBarBadgeBox(
                    notificationBadgeCount = uiState.newsNotification,
                    navigateToCouponBox = navigateToCouponBox,
                    navigateToNotificationList = navigateToNotificationList,
                )
            }
            val currentStore = uiState.currentStore
            val deliveryAddress = uiState.deliveryAddress
            // Only the label's own height collapses; its 6dp top padding is kept even at progress
            // 1.
            DeliveryLabel(
                currentStore = currentStore,
                currentDeliveryAddress = deliveryAddress,
                onClickStoreSelect = navigateToStoreSelect,
                navigateToDeliveryAddressList = navigateToDeliveryAddressList,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .height(deliveryLabelHeight),
            )
        }
    }
}

/**
 * Collapses the bar once the grid's first item has scrolled out of view.
 */
@Composable
fun TopAppBarType2Route(
    state: TopAppBarState,
    keyword: String,
    lazyGridState: LazyGridState
) {
    // derivedStateOf means only a change in the boolean triggers recomposition, not every change
    // of firstVisibleItemIndex.
    val isFirstItemVisible = remember {
        derivedStateOf { lazyGridState.firstVisibleItemIndex == 0 }
    }
    // visible is true whenever the index is above 0, which requests the shrunk state.
    val progress by topAppBarAnimationAsState(
        visible = !isFirstItemVisible.value,
    )
    TopAppBarLayout {
        // The Surface gets the same LightGray background as the bar plus statusBarsPadding, so the
        // status bar area is filled in that color above the content.
        TopAppBarType2(
            uiState = state.getUiState(),
            navigateToCouponBox = state::navigateToCouponBox,
            navigateToNotificationList = state::navigateToNotification,
            navigateToKeywordInput = state::navigateToKeyWordSearch,
            navigateToStoreSelect = state::onClickStoreSelect,
            navigateToDeliveryAddressList = state::navigateToDeliveryAddress,
            progress = progress,
            modifier = Modifier.background(
                color = LightGray,
                shape = RectangleShape,
            ).statusBarsPadding(),
            searchBarText = keyword,
        )
    }
}

/**
 * Collapses the bar by scroll offset, for screens with a plain scrolling container.
 */
@Composable
fun TopAppBarType2Route(
    state: TopAppBarState,
    keyword: String,
    scrollState: ScrollState
) {
    // Scroll offset in pixels after which the bar starts to shrink
    val startAnimationPosition = with(LocalDensity.current) { 100.dp.toPx() }
    // The comparison is strict. At a density of 2, the threshold is 200px: an offset of 200 keeps
    // the bar expanded and 201 shrinks it.
    val doShrinkAnimation = remember {
        derivedStateOf { scrollState.value > startAnimationPosition }
    }
    // The boolean is passed positionally as the visible argument that the grid route names.
    val progress by topAppBarAnimationAsState(doShrinkAnimation.value)
    TopAppBarLayout {
        TopAppBarType2(
            uiState = state.getUiState(),
            navigateToCouponBox = state::navigateToCouponBox,
            navigateToNotificationList = state::navigateToNotification,
            navigateToKeywordInput = state::navigateToKeyWordSearch,
            navigateToStoreSelect = state::onClickStoreSelect,
            navigateToDeliveryAddressList = state::navigateToDeliveryAddress,
            progress = progress,
            modifier = Modifier.background(
                color = LightGray,
                shape = RectangleShape,
            ).statusBarsPadding(),
            searchBarText = keyword,
        )
    }
}
