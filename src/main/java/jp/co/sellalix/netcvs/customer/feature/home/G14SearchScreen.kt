/*
 * Shows a search screen of goods categories: a three-column grid with a title row, or a centered
 * two-line message when the list is empty, inside a pull-to-refresh box. G14SearchRoute builds a
 * screen-state holder from a shared grid scroll state and a shared refresh flag. It wires a type-4
 * top bar, bottom-bar show and hide tied to scrolling, scroll-to-top requests and a login-guide
 * dialog driven by state.showDialog. G14SearchScreen takes only a G14UiState plus callbacks, and
 * shows a loading animation until the state has initialized and whenever a refresh is running.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsCategories
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.LoadingAnimation
import jp.co.sellalix.netcvs.customer.core.ui.PullRefreshBox
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray1
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.component.CategoryItem
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarVisibleController
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType4Route
import jp.co.sellalix.netcvs.customer.feature.toolbar.rememberTopAppBarState

/**
 * Lays out one full-width title row, one cell per category in three fixed columns, then two 1dp
 * spacer items sized by maxCurrentLineSpan. With 7 categories the last row holds 1 item, so the
 * first spacer spans the remaining 2 cells and the second spans a full new row of 3. With 6
 * categories both spacers take full rows.
 */
@Composable
private fun CategoryGrid(
    categories: List<GoodsCategory>,
    title: String,
    lazyGridState: LazyGridState,
    onClickCategory: (GoodsCategory) -> Unit,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp),
        state = lazyGridState
    ) {
        // maxLineSpan is the column count (3 here), so the title always sits alone on its own row.
        item(span = { GridItemSpan(maxLineSpan) }) {
            TextByDp(
                text = title,
                modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 8.dp),
                fontSize = 14.dp,
                fontWeight = FontWeight.Bold
            )
        }
        // Items are keyed only by index, so categories[it] must stay in bounds of the same list
        // whose size was passed.
        items(categories.size) {
            CategoryItem(
                category = categories[it],
                onClickCategory = onClickCategory,
                modifier = Modifier.padding(vertical = 12.dp),
                boxModifier = Modifier.fillMaxWidth()
            )
        }
        item(span = { GridItemSpan(maxCurrentLineSpan) }) { Spacer(Modifier.height(1.dp)) }
        item(span = { GridItemSpan(maxCurrentLineSpan) }) { Spacer(Modifier.height(1.dp)) }
    }
}

/**
 * Joins the two messages with a newline into one centered text block on a light gray background
 * filling the whole area.
 */
@Composable
private fun EmptyCategoryView(message1: String, message2: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AreaLightGray),
        contentAlignment = Alignment.Center,
    ) {
        TextByDp(
            text = "$message1\n$message2",
            color = FontGray1,
            fontSize = 13.dp,
            textAlign = TextAlign.Center,
            lineHeight = 22.dp
        )
    }
}

/**
 * Connects the stateless screen to navigation, the bottom and top bars, and the screen-state
 * holder. The same refreshingState and lazyGridState are shared by the holder, the effect below
 * and the screen.
 */
@Composable
fun G14SearchRoute(
    bottomAppBarState: BottomAppBarState,
    navigateToG13CategorySearch: (parentCode: String, sortType: SortType) -> Unit,
    navigateToG09CouponScreen: () -> Unit,
    navigateToG10NotificationsScreen: () -> Unit,
    navigateToKeywordInput: () -> Unit,
    g89Navigator: G89Navigator,
    closeButtonNavigation: () -> Unit,
    fromHomeTab: Boolean,
    commonNavigator: CommonNavigator,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {

    val refreshingState = remember { mutableStateOf(value = false) }
    // The effect restarts each time the flag changes. Only a change to true calls
    // bottomAppBarState.initializeG27, and a change back to false does nothing.
    LaunchedEffect(refreshingState.value) {
        if (refreshingState.value) {
            bottomAppBarState.initializeG27()
        }
    }

    val lazyGridState: LazyGridState = rememberLazyGridState()
    val state = rememberG14SearchScreenState(
        lazyGridState,
        refreshingState,
        commonNavigator,
    )

    // The keyword action calls updateKarteScreenIdForSearchWord before navigating, so the state
    // holder sees the update first. Requests for the login-guide dialog and API errors from the
    // top bar go to the screen-state holder.
    val topBarState = rememberTopAppBarState(
        TopAppBarType.Type4(
            navigateToG09CouponScreen,
            navigateToG10NotificationsScreen,
            {
                state.updateKarteScreenIdForSearchWord()
                navigateToKeywordInput()
            },
        ),
        state::showG89LoginGuideDialog,
        state::onApiError
    )

    // Shows or hides the bottom bar based on the scrolling of the same grid state the category
    // grid uses.
    BottomAppBarVisibleController(
        lazyGridState,
        showBottomAppBar,
        hideBottomAppBar
    )

    // A non-null showDialog value keeps the dialog composed. The dismiss callback sets it back to
    // null, which removes it on the next composition.
    state.showDialog.value?.let {
        ShowUiEvent(state = state, dialog = it, g89Navigator) { state.showDialog.value = null }
    }

    // Lets the bottom bar ask this screen to scroll back to its top through the state holder.
    bottomAppBarState.onNeedScrollToScreenTop {
        state.scrollToScreenTop()
    }

    // A pull-to-refresh refreshes both the screen state and the top bar state. A category click
    // first passes categoryName.name to the state holder, then navigates with the category code
    // and SortType.New.
    G14SearchScreen(
        state = state.getUiState(),
        lazyGridState = lazyGridState,
        refreshing = refreshingState.value,
        onRefresh = {
            state.refresh()
            topBarState.refresh()
        },
        topBar = {
            TopAppBarType4Route(
                topBarState,
                lazyGridState
            )
        },
        onClickCategory = { category ->
            state.onClickCategory(category.categoryName.name)
            navigateToG13CategorySearch(category.code, SortType.New)
        },
        showCloseButtonSpace = fromHomeTab
    )

    // The close button is set up under the same fromHomeTab condition that reserves
    // CloseButtonSpace in the screen.
    if (fromHomeTab) {
        bottomAppBarState.SetUpCloseButton(
            closeButtonNavigation,
        )
    }

    // 戻る操作: ホームタブから開いた場合は閉じる、それ以外はActivityを終了する
    val activity = LocalContext.current as? Activity
    BackHandler {
        if (fromHomeTab) {
            closeButtonNavigation()
        } else {
            // The cast gives null when the context is not an Activity, and a back press then does
            // nothing.
            activity?.finish()
        }
    }
}

/**
 * With an initialized state and no refresh running, it shows the grid for a non-empty list or the
 * empty message for an empty one. Every other case shows the loading animation.
 */
@Composable
fun G14SearchScreen(
    state: G14UiState,
    lazyGridState: LazyGridState,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    topBar: @Composable () -> Unit,
    onClickCategory: (GoodsCategory) -> Unit,
    showCloseButtonSpace: Boolean,
) {
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = topBar,
    ) { innerPadding ->
        Surface(modifier = Modifier.padding(innerPadding)) {
            PullRefreshBox(
                refreshing, onRefresh
            ) {
                // For example, hasInitialized true with refreshing true still shows
                // LoadingAnimation, so the grid is removed during each refresh.
                if (state.hasInitialized && !refreshing) {
                    if (state.goodsCategories.isEmpty()) {
                        EmptyCategoryView(
                            message1 = state.getStrRes(StringResourceG14.CS_G14_002),
                            message2 = state.getStrRes(StringResourceG14.CS_G14_003),
                        )
                    } else {
                        val title = state.getStrRes(StringResourceG14.CS_G14_001)
                        CategoryGrid(
                            categories = state.goodsCategories,
                            title = title,
                            lazyGridState = lazyGridState,
                            onClickCategory = onClickCategory
                        )
                    }
                } else {
                    LoadingAnimation()
                }

                // Drawn after the content inside the pull-refresh box whenever the flag is set,
                // whichever branch above ran.
                if (showCloseButtonSpace) CloseButtonSpace()
            }
        }
    }
}

/**
 * Renders the filled grid using preview categories and preview strings.
 */
@Preview
@Composable
private fun PreviewG14SearchScreen() {
    G14SearchScreen(
        state = G14UiState(
            previewStringResourceG14Map,
            hasInitialized = true,
            goodsCategories = previewGoodsCategories
        ),
        lazyGridState = rememberLazyGridState(),
        refreshing = false,
        onRefresh = {},
        topBar = {},
        onClickCategory = {},
        showCloseButtonSpace = false
    )

}

/**
 * With hasInitialized false, this preview renders LoadingAnimation, not the empty-category
 * message.
 */
@Preview
@Composable
private fun PreviewG14SearchScreenEmpty() {
    G14SearchScreen(
        state = G14UiState(
            previewStringResourceG14Map,
            hasInitialized = false,
            goodsCategories = emptyList()
        ),
        lazyGridState = rememberLazyGridState(),
        refreshing = false,
        onRefresh = {},
        topBar = {},
        onClickCategory = {},
        showCloseButtonSpace = false
    )
}

/**
 * Only the ShowG89LoginGuideDialog event draws anything, and any other Dialog value composes
 * nothing. state.onShowG89Dialog is called each time this composes with that event. On dismissal,
 * state.onDismissG89Dialog runs before onDismiss clears the pending dialog.
 */
@Composable
private fun ShowUiEvent(
    state: G14SearchScreenState,
    dialog: G14UiEvent.Dialog,
    navigator: G89Navigator,
    onDismiss: () -> Unit,
) {
    if (dialog == G14UiEvent.ShowG89LoginGuideDialog) {
        state.onShowG89Dialog()

        // ログイン案内ダイアログ表示
        G89LoginInductionDialog(
            ToG89From.Other,
            navigator
        ) {
            state.onDismissG89Dialog()
            onDismiss()
        }
    }
}
