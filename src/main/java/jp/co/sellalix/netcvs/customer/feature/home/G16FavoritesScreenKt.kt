/*
 * Renders the favorites screen with Jetpack Compose. G16FavoritesRoute creates the screen state,
 * the top-bar state and a G16FavoritesScreenAction that routes every click and refresh back to
 * that state. It then draws any pending dialog held in state.showDialog and lays out the Scaffold.
 * G16FavoritesScreen shows a loading animation until the state is initialized and no refresh is
 * running. After that it shows either an empty message or the two-column grid built by
 * G16FavoriteArea. ShowG16UiEvent turns each dialog event into its dialog composable and sends
 * each dismissal back to the state.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.AspectRatio
import jp.co.sellalix.netcvs.customer.core.model.CustomerReleaseDiv
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.GoodsImageInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.domain.GoodsName
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.ClickableTextByDp
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.GoodsPanelDataWithNoStockLabel
import jp.co.sellalix.netcvs.customer.core.ui.LoadingAnimation
import jp.co.sellalix.netcvs.customer.core.ui.PullRefreshBox
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG86Map
import jp.co.sellalix.netcvs.customer.core.ui.goodsGrid
import jp.co.sellalix.netcvs.customer.core.ui.goodsGridWithNoStockLabel
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.FontGray1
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
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G16NavigateAction
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarVisibleController
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType6Route
import jp.co.sellalix.netcvs.customer.feature.toolbar.rememberTopAppBarState

/**
 * Fills a two-column lazy grid from top to bottom with these items: a full-width count header, the
 * goods handled by the store (with a no-stock label), a filler cell when that list has an odd
 * length, an optional heading and the unhandled goods, an optional cigarette link, and two
 * trailing spacers. Full-width items use maxLineSpan, so each one takes a whole row whatever the
 * column count is.
 */
@Composable
fun G16FavoriteArea(
    state: G16FavoritesUiState,
    lazyGridState: LazyGridState,
    modifier: Modifier = Modifier,
    action: G16FavoritesScreenAction,
) {
    // The grid column count and the remainder calculation below both read this value, so changing
    // it changes both together.
    val goodsColumnsCount = 2
    LazyVerticalGrid(
        columns = GridCells.Fixed(goodsColumnsCount),
        state = lazyGridState,
        modifier = modifier,
    ) {

        //  GridView の先頭Item
        item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(modifier = Modifier.height(2.dp))
            // Builds the header as prefix string, then count, then suffix string. For example, a
            // goodsCount of 5 gives the CS_G16_001 text, then "5", then the CS_G16_002 text. The
            // count comes from state.goodsCount and is not computed from the two lists shown here.
            TextByDp(
                text = "${state.getStrRes(StringResourceG16.CS_G16_001)}" +
                        "${state.goodsCount}" +
                        "${state.getStrRes(StringResourceG16.CS_G16_002)}",
                modifier = Modifier.padding(
                    start = 17.dp,
                    top = 11.dp,
                ),
                color = Black,
                fontSize = 13.dp,
            )
        }

        //  店舗での取り扱いあり商品
        goodsGridWithNoStockLabel(
            goodsList = state.enterStoreHandlingGoodsList,
            strResMap = state.strResMap,
            onClickCartButton = action.onClickCart,
            onClickFavoriteButton = action.onClickFavoriteHandlingGoods,
            navigateToGoodsDetail = action.onClickGoods,
        )

        //  余白
        val fullLineSpanRemainder = state.enterStoreHandlingGoodsList.size % goodsColumnsCount
        // With 2 columns the remainder is 0 or 1. For example, 3 handled goods give 3 % 2 = 1, so
        // a one-cell spacer fills the empty slot beside the third item. If there were no unhandled
        // heading, the first unhandled item would otherwise move up into that slot next to the
        // last handled item.
        if (fullLineSpanRemainder > 0) {
            item(span = { GridItemSpan(fullLineSpanRemainder) }) {
                Spacer(Modifier.height(15.dp))
            }
        }

        //  店舗での取り扱いなし商品
        if (state.enterStoreUnHandlingGoods.isNotEmpty()) {
            //  文言追加
            item(span = { GridItemSpan(maxLineSpan) }) {
                // This heading is added only when there is at least one unhandled item, so an
                // empty unhandled list adds no heading row.
                Spacer(modifier = Modifier.height(2.dp))
                BoldText(
                    text = state.getStrRes(StringResourceG16.CS_G16_003),
                    modifier = Modifier.padding(
                        start = 17.dp,
                        top = 11.dp,
                    ),
                    fontSize = 16.dp,
                )
            }
        }

        // The cart callback for unhandled goods is an empty lambda, so tapping cart here does
        // nothing. Favorite toggles go to the unhandled-specific state method, not the handled
        // one.
        goodsGrid(
            goodsList = state.enterStoreUnHandlingGoods,
            strResMap = state.strResMap,
            true,
            onClickCartButton = { },
            onClickFavoriteButton = action.onClickFavoriteUnHandlingGoods,
            navigateToGoodsDetail = action.onClickGoods,
        )

        // This full-width item is always added. When isCigaretteLinkDisplayFlag is false it draws
        // nothing, and only the link's top padding is skipped.
        item(span = { GridItemSpan(maxLineSpan) }) {
            // ④【条件】たばこ注意文言表示フラグがTRUEの場合のみ表示
            if (state.isCigaretteLinkDisplayFlag) {
                // Tapping the underlined link calls action.onClickCigarette, which in the route
                // calls state.onClickCigarette.
                ClickableTextByDp(
                    text = state.getStrRes(StringResourceG16.CS_G16_005),
                    modifier = Modifier.padding(
                        start = 18.dp,
                        top = 11.dp,
                    ),
                    style = TextStyle(textDecoration = TextDecoration.Underline),
                    onClick = { action.onClickCigarette() },
                    color = Green,
                    fontSize = 12.dp,
                )
            }
        }
        // Together with the next item, this adds 100dp of blank space after the last content, so
        // the list can scroll past its final row.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(modifier = Modifier.height(20.dp))
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}

/**
 * Shows one gray-toned message centered both ways on a light-gray background that fills the
 * available space.
 */
@Composable
fun G16FavoriteEmpty(
    state: G16FavoritesUiState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(color = AreaLightGray),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        TextByDp(
            text = state.getStrRes(StringResourceG16.CS_G16_004),
            color = FontGray1,
            fontSize = 13.dp
        )
    }
}

/**
 * Connects the favorites screen to navigation, the bottom bar and back handling. refreshingState
 * is created here and shared by the screen state, the LaunchedEffect and the Scaffold, so all
 * three see the same refresh flag. The screen state must exist before the top-bar state, because
 * the top bar's callbacks write to state.showDialog and call state.onApiError.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun G16FavoritesRoute(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    g16NavigateAction: G16NavigateAction,
    showCloseButton: Boolean,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
) {
    //  リフレッシュされているかどうかの状態
    val refreshingState = remember { mutableStateOf(false) }
    //  リフレッシュ時、下部バーの初期化処理
    LaunchedEffect(refreshingState.value) {
        // The effect restarts each time the refresh flag changes. It re-initializes the bottom bar
        // only on the change to true, and does nothing when the flag returns to false.
        if (refreshingState.value) {
            bottomAppBarState.initializeG27()
        }
    }

    val lazyGridState = rememberLazyGridState()
    // Only the cart-confirm modal and the G33 navigation are passed into the state. Other
    // destinations are taken from g16NavigateAction where they are used.
    val navigate = G16FavoritesScreenNavigate(
        showG19CartConfirmModal = g16NavigateAction.showG19CartConfirmModal,
        navigateToG33Screen = g16NavigateAction.navigateToG33Screen,
    )
    // The same lazyGridState is given to the state, the scroll-driven bottom-bar controller and
    // the grid. This lets state.scrollToScreenTop and the bar's show/hide logic act on the list
    // the user sees.
    val state = rememberG16FavoritesScreenState(
        lazyGridState = lazyGridState,
        refreshingState = refreshingState,
        navigate = navigate,
        commonNavigator = g16NavigateAction.commonNavigator
    )
    // When the top bar asks for the login guide, it sets showDialog to LoginGuideDialog.
    // ShowG16UiEvent below then renders that dialog on the next composition.
    val topBarState = rememberTopAppBarState(
        TopAppBarType.Type6(
            navigateToG09CouponBox = g16NavigateAction.navigateToG09CouponBox,
            navigateToG10Notification = g16NavigateAction.navigateToG10Notification,
        ),
        showG89LoginGuideDialog = { state.showDialog.value = G16ScreenEvent.LoginGuideDialog },
        onApiError = state::onApiError,
    )

    // スクロールの制御
    BottomAppBarVisibleController(
        gridState = lazyGridState,
        showBottomAppBar = showBottomAppBar,
        hideBottomAppBar = hideBottomAppBar,
    )

    // Each lambda sends a UI event to a state method. Pull-to-refresh reloads both the screen
    // state and the top bar, so favorites and the top bar's data refresh together.
    val action = G16FavoritesScreenAction(
        onClickCigarette = { state.onClickCigarette() },
        onClickGoods = g16NavigateAction.navigateToG18GoodsDetail,
        onClickFavoriteHandlingGoods = { goods ->
            state.onClickFavoriteHandlingGoods(goods)
        },
        onClickFavoriteUnHandlingGoods = { goods ->
            state.onClickFavoriteUnHandlingGoods(goods)
        },
        onClickCart = { goods -> state.onClickCart(goods) },
        onDismissCigaretteModal = { state.onClickCigaretteModalClose() },
        onDismissLiquorModal = { state.onClickLiquorModalClose() },
        onRefresh = {
            state.refresh()
            topBarState.refresh()
        }
    )

    // ダイアログ表示
    when (val dialog = state.showDialog.value) {
        is G16ScreenEvent.Dialog -> {
            // Only subtypes of G16ScreenEvent.Dialog render anything. Any other value of
            // showDialog draws no dialog. The default dismiss clears the event through
            // state.clearUiEvent.
            ShowG16UiEvent(
                state = state,
                navigateToG04 = g16NavigateAction.navigateToG04,
                action = action,
                g89Navigator = g16NavigateAction.g89Navigator,
                event = dialog,
                onDismiss = state::clearUiEvent,
                commonNavigator = g16NavigateAction.commonNavigator
            )
        }
        else -> Unit
    }

    // G27_下部バーのタブ制御
    bottomAppBarState.onNeedScrollToScreenTop { state.scrollToScreenTop() }

    // メイン
    G16FavoritesScreen(
        state.getUiState(),
        topBar = {
            TopAppBarType6Route(
                title = state.getUiState().getStrRes(StringResourceG16.CS_G16_010),
                Color.White,
                state = topBarState
            )
        },
        lazyGridState = lazyGridState,
        refreshing = refreshingState.value,
        action = action,
        showCloseButtonSpace = showCloseButton,
    )

    // The cast gives null when the context is not an Activity. In that case the back branch below
    // skips finish().
    val activity = LocalContext.current as? Activity
    // Back presses are not intercepted here while the modal bottom sheet is visible.
    val showCloseBtn = !modalBottomSheetState.isVisible
    // 戻るボタン
    BackHandler(enabled = showCloseBtn) {
        // When a close button is shown, back goes to the top screen. Otherwise back closes the
        // whole activity.
        if (showCloseButton) {
            g16NavigateAction.navigateToTop()
        } else {
            activity?.finish()
        }
    }
    // [画面] ×ボタン
    if (showCloseButton) {
        // The bottom bar's close button is set up only when showCloseButton is true. It goes to
        // the same top-screen destination as back.
        bottomAppBarState.SetUpCloseButton(g16NavigateAction.navigateToTop)
    }
}

/**
 * Wraps the content in a Scaffold with the given top bar. The whole body is replaced by
 * LoadingAnimation until hasInitialized is true, and again whenever a refresh is running. Inside
 * the pull-refresh box, refreshing is therefore always false.
 */
@Composable
private fun G16FavoritesScreen(
    state: G16FavoritesUiState,
    topBar: @Composable () -> Unit,
    lazyGridState: LazyGridState,
    refreshing: Boolean,
    action: G16FavoritesScreenAction,
    showCloseButtonSpace: Boolean,
) {
    Scaffold(
        topBar = topBar,
        modifier = Modifier.fillMaxSize(),
    ) { innerPadding ->
        if (state.hasInitialized && !refreshing) {
            PullRefreshBox(
                refreshing = refreshing,
                onRefresh = action.onRefresh
            ) {
                Surface(modifier = Modifier.padding(innerPadding)) {
                    // The empty message appears only when both lists are empty and the cigarette
                    // link is off. If the flag is on with no goods, the grid still shows, with
                    // just the header and the link.
                    if (state.enterStoreHandlingGoodsList.isEmpty() && state.enterStoreUnHandlingGoods.isEmpty() && !state.isCigaretteLinkDisplayFlag) {
                        G16FavoriteEmpty(state = state)
                    } else {
                        G16FavoriteArea(
                            state = state,
                            lazyGridState = lazyGridState,
                            action = action,
                        )
                    }
                    // When requested, the close-button space is added inside the same Surface
                    // after the content.
                    if (showCloseButtonSpace) {
                        CloseButtonSpace()
                    }
                }
            }
        } else {
            LoadingAnimation()
        }
    }
}

/**
 * Preview with three handled goods and one unhandled item, with the cigarette link turned on. The
 * odd handled count makes the grid add its one-cell filler spacer.
 */
@Composable
private fun PreviewG16FavoritesScreen() {
    // Factory that builds a sample GoodsPanelData marked as a favorite, with a tax-excluded price
    // of 100 and a tax-included price of 108, varying only in its name.
    val goods = { goodsName: String ->
        GoodsPanelData(
            code = "goodsCd",
            imageUrl = GoodsImageInfo(
                null,
                customerReleaseDiv = CustomerReleaseDiv.NoPublic,
                null,
                null,
                aspectRatio = AspectRatio.AspectRatio1
            ),
            name = GoodsName(goodsName),
            isFavorite = true,
            false,
            false,
            false,
            false,
            taxExPrice = Price(100),
            taxInPrice = Price(108),
            null,
            null
        )
    }
    // hasInitialized is set to true so that the preview shows the grid instead of the loading
    // animation.
    val previewState = G16FavoritesUiState(
        strResMap = previewStringResourceG16Map,
        hasInitialized = true,
        enterStoreHandlingGoodsList = listOf(
            GoodsPanelDataWithNoStockLabel(
                goods = goods("モッツァレラチーズのトマトソースパスタ"),
                false
            ),
            GoodsPanelDataWithNoStockLabel(
                goods = goods("じっくり煮込んだミートソースパスタ"),
                false
            ),
            GoodsPanelDataWithNoStockLabel(
                goods = goods("モッツァレラチーズのトマトソースパスタ"),
                true
            )
        ),
        enterStoreUnHandlingGoods = listOf(
            goods("じっくり煮込んだミートソースパスタ"),
        ),
        isCigaretteLinkDisplayFlag = true,
    )

    SevenNowTheme {

        // The preview uses dummy actions, so the buttons have no effect in it.
        val action = G16FavoritesScreenAction.dummyAction()
        val lazyGridState = rememberLazyGridState()
        G16FavoritesScreen(
            previewState,
            topBar = { },
            lazyGridState = lazyGridState,
            refreshing = false,
            action = action,
            showCloseButtonSpace = false,
        )
    }
}

/**
 * Preview built only from the merged string maps. Every other state field keeps its default value.
 */
@Composable
private fun PreviewG16FavoritesScreenEmpty() {
    val state = G16FavoritesUiState(
        strResMap = previewStringResourceG16Map + previewStringResourceG86Map,
    )
    SevenNowTheme {
        G16FavoritesScreen(
            state,
            topBar = { },
            lazyGridState = rememberLazyGridState(),
            refreshing = false,
            action = G16FavoritesScreenAction.dummyAction(),
            showCloseButtonSpace = false,
        )
    }
}

/**
 * Maps each dialog event to its dialog composable. The cigarette and liquor modals close through
 * their own action callbacks. The other dialogs close through onDismiss, which clears the event in
 * the route. The login guide also tells the state when it is shown and when it is dismissed.
 */
@Composable
private fun ShowG16UiEvent(
    state: G16FavoritesScreenState,
    navigateToG04: (G04ScreenParam) -> Unit,
    action: G16FavoritesScreenAction,
    g89Navigator: G89Navigator,
    event: G16ScreenEvent.Dialog,
    onDismiss: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    // Any Dialog subtype that is not listed here falls through to the empty else branch and shows
    // nothing.
    when (event) {
        is G16ScreenEvent.CigaretteModal -> {
           // Dismissing this modal calls state.onClickCigaretteModalClose through the action, not
           // the generic onDismiss.
           G36CigaretteModalDialog(
                onDismiss = { action.onDismissCigaretteModal() },
                commonNavigator
            )
        }
        is G16ScreenEvent.LiquorModal -> {
            G35LiquorModalDialog(
                onDismiss = { action.onDismissLiquorModal() },
                commonNavigator
            )
        }
        is G16ScreenEvent.DateOfBirthRegistrationDialog -> {
            // The "favorite_userinfo" deeplink value and the G04 navigator are passed to the
            // date-of-birth dialog. API errors from that dialog go to the screen state.
            G86DateOfBirthRegistrationDialog(
                onDismiss = onDismiss,
                deeplink = "favorite_userinfo",
                navigateToG04 = navigateToG04,
                onApiError = {
                    state.onApiError(it)
                },
                commonNavigator = commonNavigator
            )
        }
        is G16ScreenEvent.CigaretteSubtotalOverDialog -> {
            // The limit shown comes from the event's max field.
            G86CigaretteSubtotalOverDialog(
                max = event.max,
                onDismiss = onDismiss
            )
        }
        is G16ScreenEvent.SubtotalOverMaxPriceDialog -> {
            G86SubtotalOverMaxPriceDialog(
                max = event.max,
                onDismiss = onDismiss
            )
        }
        is G16ScreenEvent.FavoriteRegistrationExceededDialog -> {
            G86FavoriteRegistrationExceededDialog(
                onDismiss = onDismiss
            )
        }
        is G16ScreenEvent.LoginGuideDialog -> {
            // This call runs during composition each time this branch is composed, before the
            // dialog is drawn. Dismissing the dialog first calls onDismissG89Dialog and then
            // clears the event.
            state.onShowG89Dialog()
            G89LoginInductionDialog(
                from = ToG89From.Other,
                navigation = g89Navigator,
                onDismiss = { state.onDismissG89Dialog(); onDismiss() }
            )
        }
        is G16ScreenEvent.G86BadRequestErrorDialog -> {
            // The error payload carried by the event is passed to the dialog unchanged.
            G86BadRequestErrorDialog(
                error = event.error,
                dismiss = onDismiss
            )
        }
        else -> {}
    }
}
