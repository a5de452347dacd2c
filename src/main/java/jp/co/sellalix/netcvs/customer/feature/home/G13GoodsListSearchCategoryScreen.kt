/*
 * Builds the category goods-list screen and keeps its list, top bar and dialogs in step. The route
 * composable creates a screen state holder and a top-bar state (Type1 when opened from the home
 * tab, Type3 otherwise). Both share one LazyListState with the bottom-bar controller and the
 * scroll trackers. The category row at the top of the list is fed back into the top bar. When the
 * page finishes loading, either a favorite change from G18 is applied or, after one second, the
 * target first category is selected. A dialog event held in state.showDialog is drawn by
 * ShowG13UiEvent until it is reset to null, while shelfContents fills the list with the sort area,
 * the category rows, notes and a bottom spacer.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import jp.co.sellalix.netcvs.customer.core.analytics.HorizontalScrollTracker
import jp.co.sellalix.netcvs.customer.core.analytics.VerticalScrollTracker
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G13CategoryRow
import jp.co.sellalix.netcvs.customer.core.model.Category1HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.Category2HierarchyInfoListRow
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.UpdateGoodsInfoG18
import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.model.getCategoryNameByHierarchy
import jp.co.sellalix.netcvs.customer.core.model.previewCategory1HierarchyInfoList
import jp.co.sellalix.netcvs.customer.core.ui.CacheInjectableGoodsRow
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpacerHeight
import jp.co.sellalix.netcvs.customer.core.ui.GoodsPanelBottomPadding
import jp.co.sellalix.netcvs.customer.core.ui.OutOfStockRow
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction1
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction2
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86CigaretteSubtotalOverDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86DateOfBirthRegistrationDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86FavoriteRegistrationExceededDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86SubtotalOverMaxPriceDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G13NavigateAction
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarHeight
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarVisibleController
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType1Route
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType3Route
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.SecondCategoryTab
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.SortOrderArea
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.isSecondCategoryInVisible
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.rememberSecondCategoryTabScrollConnection
import jp.co.sellalix.netcvs.customer.feature.toolbar.rememberTopAppBarState
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

/**
 * 商品一覧・検索(カテゴリ) 画面の Route
 */
@Composable
fun G13GoodsListSearchCategoryRoute(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    fromHomeTab: Boolean,
    shouldShowCloseButton: Boolean,
    // Navigation Args
    categoryCode: CategoryHierarchy.Level1,
    sortType: SortType,
    // Navigation Actions
    g13NavigateAction: G13NavigateAction,
    g89Navigator: G89Navigator,
    navigateToG04: (G04ScreenParam) -> Unit,
    // BottomAppBar表示・非表示コールバック
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
    // G18から戻った場合に利用
    popBackFromG18: Boolean,
    updateGoodsInfoG18: UpdateGoodsInfoG18,
) {
    // One list state is shared by the state holder, BottomAppBarVisibleController, both top-bar
    // routes, the visible-index derivation and VerticalScrollTracker, so all of them observe and
    // move the same scroll position.
    val columnLazyListState: LazyListState = rememberLazyListState()

    val navigateToG33AboutPurchaseCigaretteScreen = g13NavigateAction.navigateToG33AboutPurchaseCigaretteScreen

    val commonNavigator = g13NavigateAction.commonNavigator

    // Screen state holder that owns the sort type, the dialog event and the category rows; it also
    // receives the list state that its scrolling methods, such as scrollToTargetCategory, act on.
    val state: G13GoodsListSearchCategoryScreenState = rememberG13GoodsListSearchCategoryScreenState(
        categoryCode = categoryCode,
        sortType = sortType,
        lazyListState = columnLazyListState,
        navigateToG33Screen = navigateToG33AboutPurchaseCigaretteScreen,
        commonNavigator = commonNavigator,
        popBackFromG18 = popBackFromG18,
    )

    // 2ndCategoryTabを非表示とするためのoffset値
    val secondCategoryOffset = remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    // Scroll の向きによるSecondCategoryの表示/非表示
    val secondCategoryNestedScroll = rememberSecondCategoryTabScrollConnection(
        density = density,
        offsetValue = secondCategoryOffset,
        updateOffsetValue = { updateValue -> secondCategoryOffset.value = updateValue },
    )

    // Shows or hides the bottom app bar from the shared list state, through the callbacks handed
    // in by the caller.
    BottomAppBarVisibleController(
        columnLazyListState,
        showBottomAppBar = showBottomAppBar,
        hideBottomAppBar = hideBottomAppBar,
    )

    // ホームタブからの遷移かどうかでTopBarの種別を切り替え
    val topBarState = if (fromHomeTab) {
        // Type1 bar, used only when arriving from the home tab. The keyword-search callback first
        // calls updateKarteScreenIdForSearchWord and then navigates with the sort type currently
        // selected, so the keyword input screen gets that sort order.
        rememberTopAppBarState(
            topAppBarType = TopAppBarType.Type1(
                selectedCategoryCode = state.selectedCategoryCode,
                navigateToG03DeliveryAddress = g13NavigateAction.navigateToG03DeliveryAddressesScreen,
                navigateToG08StoreSelect = g13NavigateAction.navigateToG08StoreSelectionScreen,
                navigateToG09CouponBox = g13NavigateAction.navigateToG09CouponScreen,
                navigateToG10Notification = g13NavigateAction.navigateToG10NotificationsScreen,
                navigateToKeyWordSearch = {
                    state.updateKarteScreenIdForSearchWord()
                    g13NavigateAction.navigateToKeywordInput.invoke(state.currentSortType.value)
                },
            ),
            showG89LoginGuideDialog = { state.showG89LoginGuideDialog() },
            onApiError = { onError ->
                state.onApiError(onError)
            },
        )
    } else {
        // Type3 bar for every other entry point; its callbacks are identical to the Type1 branch,
        // so a change to one callback normally has to be repeated in both branches.
        rememberTopAppBarState(
            topAppBarType = TopAppBarType.Type3(
                selectedCategoryCode = state.selectedCategoryCode,
                navigateToG03DeliveryAddress = g13NavigateAction.navigateToG03DeliveryAddressesScreen,
                navigateToG08StoreSelect = g13NavigateAction.navigateToG08StoreSelectionScreen,
                navigateToG09CouponBox = g13NavigateAction.navigateToG09CouponScreen,
                navigateToG10Notification = g13NavigateAction.navigateToG10NotificationsScreen,
                navigateToKeyWordSearch = {
                    state.updateKarteScreenIdForSearchWord()
                    g13NavigateAction.navigateToKeywordInput.invoke(state.currentSortType.value)
                },
            ),
            showG89LoginGuideDialog = { state.showG89LoginGuideDialog() },
            onApiError = { onError ->
                state.onApiError(onError)
            },
        )
    }

    // showDialog holds at most one event, so only one dialog shows at a time. Setting it back to
    // null in onDismiss removes the dialog on the next recomposition, and reading .value here
    // makes the route recompose whenever the event changes.
    state.showDialog.value?.let {
        ShowG13UiEvent(
            state = state,
            event = it,
            navigateToG04 = navigateToG04,
            g89Navigator = g89Navigator,
            onDismiss = {
                state.showDialog.value = null
            },
            commonNavigator = g13NavigateAction.commonNavigator,
        )
    }

    // Ui state captured for this composition and read by the two effects below; later uses call
    // getUiState() again rather than reusing this value.
    val uiState: G13GoodsListSearchCategoryUiState = state.getUiState()

    // 先頭に表示されているカテゴリー行のindex
    val firstVisibleCategoryIndex by remember {
        // derivedStateOf lets the effect below restart only when the first visible index changes,
        // not on every scrolled pixel. The sort order is the list's item 0 and category row i its
        // item i + 1. The top item is the first showing more than the 10 px that
        // scrollToTargetCategory leaves of the item above its target; under the sort order, row 0.
        derivedStateOf {
            // Example: if item 0 (the sort area) has offset -50 and size 40, it ends at -10 and is
            // skipped; item 1 at offset -10 with size 200 ends at 190 > 10, so top index 1 gives
            // category row 0. An empty layout gives null, 0 - 1 = -1, and the value is coerced to
            // 0.
            val top = columnLazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.offset + it.size > 10 }
            ((top?.index ?: 0) - 1).coerceAtLeast(0)
        }
    }

    // リスト表示位置に紐づいたTopBarの更新
    LaunchedEffect(firstVisibleCategoryIndex) {
        // getOrNull yields null for indices past categoryRows (the trailing note and spacer
        // items), and the top bar is then left unchanged.
        if (state.shouldUpdateTopCategoryBar(firstVisibleCategoryIndex)) {
            uiState.categoryRows.getOrNull(firstVisibleCategoryIndex)?.categoryHierarchy?.run {
                // Moves the top bar's selected category to the hierarchy of the row now at the
                // top, but only when shouldUpdateTopCategoryBar permits it.
                topBarState.updateCategoryBar(this)
            }
        }
    }

    // ページ読み込み完了時の処理(G18から戻った場合はお気に入り状態を反映)
    LaunchedEffect(uiState.pageLoadingState) {
        // The effect restarts on every change of pageLoadingState, but only the Complete state
        // triggers any work.
        if (uiState.pageLoadingState == LoadingState.Complete) {
            // When returning from G18, the favorite change is applied only if the detail screen
            // reported a goods code; with a null code nothing happens.
            if (popBackFromG18) {
                if (updateGoodsInfoG18.goodsCode != null) {
                    state.updateGoodsFavoriteFromG18(updateGoodsInfoG18)
                }
            } else {
                // On a normal load, the code waits 1000 ms and then selects the state's
                // targetCategoryCode as if its first-category tab were tapped. If the loading
                // state changes during the wait, LaunchedEffect cancels this coroutine and the
                // selection is skipped.
                delay(1000)
                val category: CategoryHierarchy.Level1 = state.targetCategoryCode
                // The second-level category list comes from the top-bar state, so the tabs for the
                // target category match what the top bar holds.
                val category2HierarchyInfoList: List<Category2HierarchyInfoListRow> = topBarState.getCategory2HierarchyInfoList(category)
                state.onClickFirstCategory(
                    category,
                    category2HierarchyInfoList,
                )
            }
        }
    }

    // The action object is rebuilt on every recomposition and groups the callbacks handed down to
    // the stateless screen and its rows.
    val action = object : G13GoodsListSearchCategoryScreenAction {
        // Opens G17 with the sort type currently selected; the chosen one comes back to the state.
        override val onClickSortChange = G13OnClickSortChange(g13NavigateAction, state)
        // Tapping a goods panel goes straight to the G18 navigation action, with no state change
        // here.
        override val onClickGoods = g13NavigateAction.navigateToG18GoodsDetailScreen
        // A new G13OnClickCartIcon is built on each tap and applied to the tapped panel's data.
        override val onClickCartIcon = { data: GoodsPanelData ->
            G13OnClickCartIcon(state, g13NavigateAction)(data)
        }
        override val onClickFavoriteButton = G13OnClickFavoriteButton(state)
        override val onClickCigaretteLink = state::onClickCigaretteLink
    }

    // selectedFirstCategory is looked up with getOrNull, so a tab index outside the first-category
    // list yields null instead of throwing.
    G13GoodsListSearchCategoryScreen(
        uiState = state.getUiState(),
        columnLazyListState = columnLazyListState,
        currentSortType = state.currentSortType.value,
        modifier = Modifier.nestedScroll(secondCategoryNestedScroll),
        topAppBar = {
            TopAppBar(
                state = state,
                topBarState = topBarState,
                secondCategoryOffset = secondCategoryOffset,
                fromHomeTab = fromHomeTab,
                columnLazyListState = columnLazyListState,
                popBackStack = g13NavigateAction.popBackStack,
            )
        },
        selectedFirstCategory = topBarState.getUiState().firstCategory.getOrNull(topBarState.getUiState().selectedFirstCategoryTabIndex),
        action = action,
        allCategory = topBarState.getUiState().firstCategory,
    )

    // The safe cast leaves activity null when the context is not an Activity; the back press then
    // finishes nothing.
    val activity = LocalContext.current as? Activity
    // Back is intercepted only while the modal bottom sheet is not visible. While the sheet shows,
    // the press is left to other handlers.
    val isHalfExpanded = !modalBottomSheetState.isVisible
    BackHandler(enabled = isHalfExpanded) {
        // With a close button, back behaves like the close button; without one, the hosting
        // activity is finished.
        if (shouldShowCloseButton) {
            g13NavigateAction.navigateToClose()
        } else {
            activity?.finish()
        }
    }

    if (shouldShowCloseButton) {
        // Puts the close button in the bottom app bar; it uses the same navigateToClose as the
        // back handler.
        bottomAppBarState.SetUpCloseButton(
            navigateToTop = g13NavigateAction.navigateToClose,
        )
    }

    // Vertical scroll tracking is set up only once the login state is known (non-null). Detection
    // starts only after the page load is Complete.
    state.getUiState().isLoggedIn?.let {
        VerticalScrollTracker(
            listState = columnLazyListState,
            isReadyToDetect = state.getUiState().pageLoadingState is LoadingState.Complete,
            isLoggedIn = it,
            screenId = "g13",
        )
    }
}

/**
 * 商品一覧・検索(カテゴリ) Stateless Screen UI
 *
 * @param uiState                [G13GoodsListSearchCategoryUiState]
 * @param columnLazyListState    画面の LazyListState(スクロール位置など)
 * @param currentSortType        現在選択中の sort 設定
 * @param modifier               Modifiers
 * @param topAppBar              TopAppBar Composable
 * @param selectedFirstCategory  選択されている第一カテゴリー
 * @param action                 onClickXxx 系Action
 * @param allCategory            第一カテゴリーの一覧
 */
@Composable
private fun G13GoodsListSearchCategoryScreen(
    uiState: G13GoodsListSearchCategoryUiState,
    columnLazyListState: LazyListState,
    currentSortType: SortType,
    modifier: Modifier = Modifier,
    topAppBar: @Composable () -> Unit,
    selectedFirstCategory: Category1HierarchyInfoListRow?,
    action: G13GoodsListSearchCategoryScreenAction,
    allCategory: List<Category1HierarchyInfoListRow>,
) {
    // systemBarsPadding keeps the content clear of the system bars, and innerPadding from the
    // Scaffold keeps the list below the top bar.
    Scaffold(
        modifier = modifier.systemBarsPadding(),
        topBar = topAppBar,
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            state = columnLazyListState,
        ) {
            // All list items come from shelfContents, so their order (sort area first, then
            // category rows) is what the top-bar index mapping in the route relies on.
            shelfContents(
                uiState = uiState,
                currentSortType = currentSortType,
                isLoggedIn = uiState.isLoggedIn,
                selectedFirstCategory = selectedFirstCategory,
                action = action,
                allCategory = allCategory,
            )
        }
    }
}

/**
 * TopAppBar Composable
 *
 * @param state 画面のStateHolder
 * @param topBarState TopAppBarのStateHolder
 * @param secondCategoryOffset セカンドカテゴリーのOffsetValue
 * @param fromHomeTab ホームから来たか、他の画面から来たか
 * @param columnLazyListState 画面のListState
 */
@Composable
private fun TopAppBar(
    state: G13GoodsListSearchCategoryScreenState,
    topBarState: TopAppBarState,
    secondCategoryOffset: MutableState<Float>,
    fromHomeTab: Boolean,
    columnLazyListState: LazyListState,
    popBackStack: () -> Unit,
) {
    // The shadow shows when the second-category tab is collapsed or the selected category has no
    // active second-level entries. The same value, inverted, tells SecondCategoryTab whether it is
    // open.
    val shouldShowShadow = run {
        val isTabClosed = isSecondCategoryInVisible(secondCategoryOffset.value)

        // タブが閉じている、またはセカンドカテゴリーにデータが存在しない場合は "true"
        isTabClosed || state
            .updateSecondCategoryActive(topBarState.getUiState().secondCategory)
            .isEmpty()
    }

    Column {
        // TopAppBar
        Surface(modifier = Modifier.zIndex(1f)) {
            if (fromHomeTab) {
                // Picking a first category hands its second-level list to the state and resets the
                // tab offset to 0, which reopens a collapsed second-category tab. The ignored
                // second argument is not used.
                TopAppBarType1Route(
                    topBarState,
                    columnLazyListState,
                    onClickFirstCategory = { categoryCode: CategoryHierarchy.Level1, _ ->
                        state.onClickFirstCategory(
                            categoryCode,
                            topBarState.getCategory2HierarchyInfoList(categoryCode),
                        )
                        secondCategoryOffset.value = 0f
                    },
                    showShadow = shouldShowShadow,
                )
            } else {
                // Same handling as the Type1 branch, except that the offset is reset before the
                // state is updated rather than after.
                TopAppBarType3Route(
                    topBarState,
                    columnLazyListState,
                    onClickFirstCategory = { categoryCode: CategoryHierarchy.Level1, _ ->
                        val category2HierarchyInfoList = topBarState.getCategory2HierarchyInfoList(categoryCode)
                        secondCategoryOffset.value = 0f
                        state.onClickFirstCategory(categoryCode, category2HierarchyInfoList)
                    },
                    showShadow = shouldShowShadow,
                )
            }
        }

        // The tab list is recomputed through updateSecondCategoryActive (also called for the
        // shadow). Choosing a tab scrolls the list to that category's row, and the offset is
        // rounded to whole pixels for the tab.
        SecondCategoryTab(
            secondCategoryTabList = state.updateSecondCategoryActive(topBarState.getUiState().secondCategory),
            onSelectItem = { state.scrollToTargetCategory(it) },
            selectedItemIndex = topBarState.getUiState().selectedSecondCategoryTabIndex,
            offsetValue = secondCategoryOffset.value.roundToInt(),
            isTabOpened = !shouldShowShadow,
        )
    }
}

/**
 * 並び替え・カテゴリー別商品行・注意文言・下部Spacer を LazyList に追加する
 *
 * @param uiState                [G13GoodsListSearchCategoryUiState]
 * @param currentSortType        現在選択中の sort 設定
 * @param isLoggedIn             ログイン状態(不明な場合は null)
 * @param selectedFirstCategory  選択されている第一カテゴリー
 * @param action                 onClickXxx 系Action
 * @param allCategory            第一カテゴリーの一覧
 */
internal fun LazyListScope.shelfContents(
    uiState: G13GoodsListSearchCategoryUiState,
    currentSortType: SortType,
    isLoggedIn: Boolean?,
    selectedFirstCategory: Category1HierarchyInfoListRow?,
    action: G13GoodsListSearchCategoryScreenAction,
    allCategory: List<Category1HierarchyInfoListRow>,
) {
    // When shouldHideCigaretteContent is true for the selected first category, both the sort area
    // and every category row are left out, while the notes and the bottom spacer are still added.
    if (!uiState.shouldHideCigaretteContent(selectedFirstCategory)) {
        item {
            SortOrderArea(
                sortType = currentSortType,
                showG17SortChangeModal = action.onClickSortChange,
            )
        }
        val categoryRows = uiState.categoryRows
        // A row shows the out-of-stock message, built as CS_G13_011 + category name + CS_G13_012,
        // only when its category name is found. An out-of-stock row without a name falls back to a
        // goods row.
        items(categoryRows) { row ->
            val categoryName = uiState.getCategoryName(row.categoryHierarchy.categoryCode)

            if (row.showOutOfStock && categoryName != null) {
                OutOfStockRow(
                    message = uiState.strResMap.getStrRes(StringResourceG13.CS_G13_011) +
                        categoryName +
                        uiState.strResMap.getStrRes(StringResourceG13.CS_G13_012),
                )
            } else {
                AnimatedGoodsRow(row, uiState, isLoggedIn, action, allCategory)
            }
        }
    }

    // Tapping the underlined green note calls the action's cigarette-link handler.
    if (uiState.alreadyShowCigaretteLink) {
        item {
            TextByDp(
                text = uiState.getStrRes(StringResourceG13.CS_G13_001),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp)
                    .noRippleSafeClickable { action.onClickCigaretteLink() },
                fontSize = 12.dp,
                style = TextStyle(color = Green, textDecoration = TextDecoration.Underline),
            )
        }
    }
    // Red note added only while alreadyShowLiquorPurchaseLoginMessage is true.
    if (uiState.alreadyShowLiquorPurchaseLoginMessage) {
        item {
            TextByDp(
                text = uiState.getStrRes(StringResourceG13.CS_G13_002),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp),
                color = Color.Red,
                fontSize = 12.dp,
            )
        }
    }
    // 最下部のSpacer
    item {
        // The spacer keeps the last item above the bottom app bar and close button. Without either
        // note it is shorter by GoodsPanelBottomPadding plus 8 dp, the 8 dp matching the bottom
        // padding each AnimatedGoodsRow applies.
        val spacing = if (uiState.alreadyShowCigaretteLink || uiState.alreadyShowLiquorPurchaseLoginMessage) {
            BottomAppBarHeight + CloseButtonSpacerHeight
        } else {
            BottomAppBarHeight + CloseButtonSpacerHeight - GoodsPanelBottomPadding - 8.dp
        }
        Spacer(Modifier.height(spacing))
    }
}

@Composable
private fun AnimatedGoodsRow(
    categoryRow: G13CategoryRow,
    uiState: G13GoodsListSearchCategoryUiState,
    isLoggedIn: Boolean?,
    action: G13GoodsListSearchCategoryScreenAction,
    allCategory: List<Category1HierarchyInfoListRow>,
) {
    // Each row remembers its own horizontal scroll state, shared by the tracker and the goods row.
    val scrollState = rememberScrollState()
    // Horizontal tracking runs only once the login state is known; the stage id is the
    // first-category name for this row's hierarchy, or an empty string when none matches.
    isLoggedIn?.let {
        HorizontalScrollTracker(
            scrollState = scrollState,
            screenId = "g13",
            stageId = allCategory.getCategoryNameByHierarchy(
                categoryRow.categoryHierarchy,
            ).orEmpty(),
            isLoggedIn = it,
        )
    }

    // Loaded bitmaps are written back into the map shared in uiState, keyed by goods code, and
    // that same map is passed in as cachedGoodsBitmaps. The row is capped at maxGoodsCount panels.
    CacheInjectableGoodsRow(
        goodsList = categoryRow.goodsPanels,
        cachedGoodsBitmaps = uiState.cachedGoodsBitmaps,
        maxGoodsCount = uiState.maxGoodsCount,
        strResMap = uiState.strResMap,
        scrollState = scrollState,
        onImageLoadCompleted = { goodsCode, bitmap -> uiState.cachedGoodsBitmaps[goodsCode] = bitmap },
        onClickGoods = action.onClickGoods,
        onClickFavoriteButton = action.onClickFavoriteButton,
        onClickCartButton = action.onClickCartIcon,
        modifier = Modifier.padding(bottom = 8.dp),
    )
}

/**
 * Preview with fixed preview data, an empty top bar, no-op actions and an empty category list, so
 * row stage ids come out empty.
 */
@Composable
private fun PreviewG13GoodsListSearchCategoryScreen() {
    G13GoodsListSearchCategoryScreen(
        uiState = previewG13GoodsListSearchCategoryUiState,
        columnLazyListState = rememberLazyListState(),
        currentSortType = SortType.New,
        topAppBar = {},
        selectedFirstCategory = previewCategory1HierarchyInfoList.first(),
        action = previewNoAction,
        allCategory = emptyList(),
    )
}

/**
 * Maps each dialog event to its dialog composable; the onDismiss passed in clears the route's
 * showDialog.
 */
@Composable
private fun ShowG13UiEvent(
    state: G13GoodsListSearchCategoryScreenState,
    event: G13ScreenEvent.Dialog,
    navigateToG04: (G04ScreenParam) -> Unit,
    g89Navigator: G89Navigator,
    onDismiss: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    when (event) {
        // ログイン誘導ダイアログ
        is G13ScreenEvent.G89LoginGuideDialog -> {
            // onShowG89Dialog runs on every composition of this branch. Dismissing calls
            // onDismissG89Dialog first and then clears the event.
            state.onShowG89Dialog()
            G89LoginInductionDialog(
                from = ToG89From.Other,
                navigation = g89Navigator,
                onDismiss = {
                    state.onDismissG89Dialog()
                    onDismiss()
                },
            )
        }
        is G13ScreenEvent.G86BirthDateRegisterDialog -> {
            // The deeplink string and navigateToG04 are passed through unchanged, and API errors
            // are routed to the state's onApiError.
            G86DateOfBirthRegistrationDialog(
                onDismiss = onDismiss,
                deeplink = "category_search_userinfo",
                navigateToG04 = navigateToG04,
                onApiError = {
                    state.onApiError(it)
                },
                commonNavigator = commonNavigator,
            )
        }
        is G13ScreenEvent.CigaretteDialog -> {
            // This dismissal goes only through the state's onDismissCigaretteDialog; the onDismiss
            // passed in is not called here.
            G36CigaretteModalDialog(
                onDismiss = {
                    state.onDismissCigaretteDialog()
                },
                commonNavigator = commonNavigator,
            )
        }
        is G13ScreenEvent.G35LiquorDialog -> {
            // Like the cigarette dialog, this one dismisses only through the state's own method,
            // onDismissLiquorDialog.
            G35LiquorModalDialog(
                onDismiss = {
                    state.onDismissLiquorDialog()
                },
                commonNavigator = commonNavigator,
            )
        }
        is G13ScreenEvent.FavoriteRegistrationExceeded -> {
            // お気に入り商品の最大登録数を超えたため登録できない場合の警告を表示
            G86FavoriteRegistrationExceededDialog(onDismiss = onDismiss)
        }
        is G13ScreenEvent.CigaretteSubtotalOverDialog -> {
            // The limit shown comes from the event's max value.
            G86CigaretteSubtotalOverDialog(
                max = event.max,
                onDismiss = onDismiss,
            )
        }
        is G13ScreenEvent.SubtotalOverMaxPriceDialog -> {
            // 小計金額が上限値を超えてないかの確認を促すダイアログ
            G86SubtotalOverMaxPriceDialog(
                max = event.max,
                onDismiss = onDismiss,
            )
        }
        is G13ScreenEvent.G86BadRequestErrorDialog -> {
            // 400エラーの内容を表示する
            G86BadRequestErrorDialog(
                error = event.error,
                dismiss = onDismiss,
            )
        }
        else -> {}
    }
}

/**
 * No-op actions for the preview; onClickSortChange is typed explicitly as () -> Unit, while the
 * other members take the types of the preview lambdas.
 */
private val previewNoAction = object : G13GoodsListSearchCategoryScreenAction {
    override val onClickSortChange: () -> Unit = previewNoAction0
    override val onClickGoods = previewNoAction1
    override val onClickCartIcon = previewNoAction1
    override val onClickFavoriteButton = previewNoAction2
    override val onClickCigaretteLink = previewNoAction0
}
