/*
 * Builds the home screen from one screen-state holder. G07HomeRoute creates the shared scroll
 * state, the refresh flag, the state holder and the top bar state. It shows only a loading
 * animation until the first load has finished, then wires the dialogs, the bottom bar and the
 * analytics trackers, and passes the UI state to G07HomeScreen. G07HomeScreen hands that state to
 * the area composables. Each area switches on its own loading state and shows a Lottie animation,
 * nothing, or its content. Clicks travel back up as lambdas, which the route turns into
 * state-holder calls such as logging, login checks or cart checks before it navigates.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.sellalix.netcvs.customer.core.analytics.HorizontalScrollTracker
import jp.co.sellalix.netcvs.customer.core.analytics.VerticalScrollTracker
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07DeliveryInfo
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07FeatureData
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.CouponData
import jp.co.sellalix.netcvs.customer.core.model.FeatureCategory
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G07HomeShelfId
import jp.co.sellalix.netcvs.customer.core.model.GoodsCategory
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.NanacoPointInfo
import jp.co.sellalix.netcvs.customer.core.model.SortType
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.DinFontText
import jp.co.sellalix.netcvs.customer.core.ui.GoodsRow
import jp.co.sellalix.netcvs.customer.core.ui.GreenLinkText
import jp.co.sellalix.netcvs.customer.core.ui.LoadingAnimation
import jp.co.sellalix.netcvs.customer.core.ui.PullRefreshBox
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.rememberLoopingPagerState
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightTealGreen
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86CigaretteSubtotalOverDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86DateOfBirthRegistrationDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86FavoriteRegistrationExceededDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86SubtotalOverMaxPriceDialog
import jp.co.sellalix.netcvs.customer.feature.error.G88LoginSkipDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G96StoreChangeStopDialog
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.home.component.CategoryGrid
import jp.co.sellalix.netcvs.customer.feature.home.component.CouponPager
import jp.co.sellalix.netcvs.customer.feature.home.component.G07DeliveryAddressChangeGuideDialog
import jp.co.sellalix.netcvs.customer.feature.home.component.G07DeliveryInfoCard
import jp.co.sellalix.netcvs.customer.feature.home.component.G07FeatureContentType
import jp.co.sellalix.netcvs.customer.feature.home.component.G07KeyVisual
import jp.co.sellalix.netcvs.customer.feature.home.component.G07WorkInEnterStoreAlertDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarHeight
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarVisibleController
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType1Route
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.BottomCouponAreaHeight
import jp.co.sellalix.netcvs.customer.feature.toolbar.rememberTopAppBarState

/**
 * Route-level composable that owns the remembered state and turns every screen callback into a
 * state-holder call or a navigation. The early return during the first load means nothing below it
 * is composed in that phase: no dialogs, no BackHandler, no bottom bar controller and no vertical
 * tracker. Back presses and dialog events therefore only take effect once uiState.hasInitialized
 * is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun G07HomeRoute(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    registerDivision: String?,
    shouldUpdateOrderStatus: Boolean,
    showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    // ショートカット機能
    navigateToKeywordInput: () -> Unit,
    navigateToG03DeliveryAddressesScreen: (G03ScreenParam) -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToG08StoreSelectionScreen: () -> Unit,
    navigateToG09CouponScreen: () -> Unit,
    navigateToG10NotificationsScreen: () -> Unit,
    // ショートカット機能以外
    navigateToG11GeneralFeatureScreen: (title: String) -> Unit,
    navigateToG13CategorySearchScreen: (categoryTopCode: String, isMasterDataCheck: Boolean) -> Unit,
    navigateToG14SearchScreen: () -> Unit,
    navigateToG15OrderHistoryScreen: () -> Unit,
    navigateToG16FavoritesScreen: () -> Unit,
    navigateToG18GoodsDetailScreen: (G18ScreenParam) -> Unit,
    navigateToG28SeeMoreDetailScreen: (GoodsShelfTitle, SortType) -> Unit,
    navigateToG33AboutPurchaseCigaretteScreen: () -> Unit,
    navigateToG84WebViewScreen: (url: String) -> Unit,
    g89Navigator: G89Navigator,
    commonNavigator: CommonNavigator,
    showBottomAppBar: () -> Unit,
    hideBottomAppBar: () -> Unit,
    stopCouponAreaAnimation: () -> Unit,
) {
    // This one vertical scroll state goes to the state holder, the top bar,
    // BottomAppBarVisibleController, the screen content and VerticalScrollTracker, so they all
    // work from the same scroll position.
    val scrollState = rememberScrollState()
    // The refresh flag is shared in both directions. It goes to the state holder as
    // refreshingState and comes back as G07HomeScreen's refreshing argument. While it is true, the
    // content is replaced by LoadingAnimation and VerticalScrollTracker is not ready to detect.
    val hasUpdated = remember { mutableStateOf(false) }
    // The state holder is keyed by registerDivision and also receives the scroll state and
    // commonNavigator. Almost every callback below goes through it instead of navigating directly.
    val state = rememberG07HomeScreenState(
        id = registerDivision,
        refreshingState = hasUpdated,
        scrollState = scrollState,
        commonNavigator = commonNavigator,
    )

    // This category code is passed as the top bar's initially selected category.
    val firstCategoryTopCode = jp.co.sellalix.netcvs.customer.feature.toolbar.FirstCategoryTopCode

    // The keyword-search callback updates the Karte screen id before it navigates to keyword
    // input, so the id is set while this screen is still current. API errors raised by the top bar
    // are forwarded to the same state.onApiError that the dialogs use.
    val topBarState = rememberTopAppBarState(
        topAppBarType = TopAppBarType.Type1(
            selectedCategoryCode = firstCategoryTopCode,
            navigateToG03DeliveryAddress = navigateToG03DeliveryAddressesScreen,
            navigateToG08StoreSelect = navigateToG08StoreSelectionScreen,
            navigateToG09CouponBox = navigateToG09CouponScreen,
            navigateToG10Notification = navigateToG10NotificationsScreen,
            navigateToKeyWordSearch = {
                state.updateKarteScreenIdForSearchWord()
                navigateToKeywordInput()
            },
        ),
        showG89LoginGuideDialog = { state.showG89LoginGuideDialog() },
        onApiError = { error ->
            state.onApiError(exception = error)
        },
    )

    // The Unit key runs this block once each time the route enters composition.
    // shouldUpdateOrderStatus is read only at that moment, so later changes to the argument do not
    // call initializeG27 again.
    LaunchedEffect(Unit) {
        if (shouldUpdateOrderStatus) {
            bottomAppBarState.initializeG27()
        }
    }

    // One loading composition is loaded here and shared by every area's loading placeholder. Until
    // it resolves, the value passed down is null.
    val loadingAnim by rememberLottieComposition(
        LottieCompositionSpec.RawRes(jp.co.sellalix.netcvs.customer.core.ui.R.raw.l1_loading_gray)
    )

    // 初回起動時のローディング完了まで遷移させない
    if (!state.uiState.hasInitialized) {
        // Only LoadingAnimation is composed while the first load is unfinished. The scaffold, top
        // bar and content are not created yet.
        LoadingAnimation()
        // This return skips every later call in this composition, including the dialog handling
        // and the BackHandler registration.
        return
    }

    // ダイアログの表示
    state.showDialog.value?.let { dialog ->
        ShowUiEvent(
            state = state,
            uiEvent = dialog,
            uiState = state.uiState,
            consumeUiEvent = { state.consumeUiEvent() },
            g89Navigator = g89Navigator,
            navigateToG04 = navigateToG04,
            commonNavigator = commonNavigator,
        )
    }

    // The bottom inset follows the bottom bar. When the coupon strip is present, its height is
    // added to the bar height, and 20dp of extra space is added in both cases. With no coupon area
    // the value is BottomAppBarHeight + 20dp.
    val bottomAppBarHeight = if (bottomAppBarState.hasCouponArea()) {
        BottomAppBarHeight + BottomCouponAreaHeight + 20.dp
    } else {
        BottomAppBarHeight + 20.dp
    }
    // Shows or hides the bottom app bar based on the shared scroll state, and stops the
    // coupon-area animation through the passed callback.
    BottomAppBarVisibleController(
        scrollState = scrollState,
        showBottomAppBar = showBottomAppBar,
        hideBottomAppBar = hideBottomAppBar,
        stopCouponAreaAnimation = stopCouponAreaAnimation
    )

    // These handlers are registered again on every recomposition of the route. The coupon login
    // guide sends users to G09 only through navigateIfLoggedIn.
    bottomAppBarState.onShowLoginGuideDialog { state.navigateIfLoggedIn(navigateToG09CouponScreen) }
    // When the bottom bar asks to go to the top, the state holder scrolls the shared scroll state.
    bottomAppBarState.onNeedScrollToScreenTop { state.scrollToScreenTop() }

    // onRefresh reloads three things in order: the home state, the top bar state, and the G27 part
    // of the bottom bar. The goods click and cart callbacks first log the shelf id name to Karte,
    // then navigate or check the cart.
    G07HomeScreen(
        uiState = state.uiState,
        refreshing = hasUpdated.value,
        onRefresh = {
            state.refresh()
            topBarState.refresh()
            bottomAppBarState.initializeG27()
        },
        scrollState = scrollState,
        topAppBar = {
            TopAppBarType1Route(
                state = topBarState,
                scrollState = scrollState,
                onClickFirstCategory = G07CategoryClickAction(state, topBarState, navigateToG13CategorySearchScreen),
            )
        },
        loadingAnim = loadingAnim,
        navigateToFeatureScreen = { feature ->
            state.navigateToFeatureScreenOrNot(
                featureCategory = feature,
                navigateToG11GeneralFeatureScreen = navigateToG11GeneralFeatureScreen,
                navigateToG33AboutPurchaseCigaretteScreen = navigateToG33AboutPurchaseCigaretteScreen,
                navigateToWebView = navigateToG84WebViewScreen,
            )
        },
        navigateToG09CouponScreen = {
            state.navigateIfLoggedIn(navigateToG09CouponScreen)
        },
        navigateToG14SearchScreen = navigateToG14SearchScreen,
        navigateToG15OrderHistoryScreen = navigateToG15OrderHistoryScreen,
        navigateToG16FavoritesScreen = navigateToG16FavoritesScreen,
        onClickGoods = { g07HomeShelfId, screenParam ->
            state.updateRamKarteViewItem(g07HomeShelfId.name)
            navigateToG18GoodsDetailScreen(screenParam)
        },
        navigateToG28SeeMoreDetailScreen = navigateToG28SeeMoreDetailScreen,
        onClickCampaignListLink = {
            state.onClickCampaignListLink(navigateToG84WebViewScreen)
        },
        onClickChangeDeliveryAddressLink = {
            state.navigateIfLoggedIn { navigateToG03DeliveryAddressesScreen(G03ScreenParam()) }
        },
        onClickChangeStoreLink = { state.onChangeStore(navigateToG08StoreSelectionScreen) },
        onClickPopularCategory = { category ->
            state.onClickPopularCategory(category, navigateToG13CategorySearchScreen)
        },
        onClickFavorite = { goodsShelfTitle, screenId, code, addFlag ->
            state.onClickFavorite(goodsShelfTitle, screenId, code, addFlag)
        },
        onClickCartButton = { g07HomeScreenId, goodsPanelData ->
            state.updateRamKarteCart(g07HomeScreenId.name)
            state.addToCartOrNot(
                goods = goodsPanelData,
                showG19CartConfirmModal = showG19CartConfirmModal,
            )
        },
        bottomPadding = bottomAppBarHeight,
    )

    // The safe cast gives null when the context is not an Activity. The back handler then still
    // intercepts the press, but finish is not called.
    val context = LocalContext.current as? Activity
    // The handler is disabled while the modal bottom sheet is visible, so back presses then go to
    // other handlers. Otherwise a back press finishes the whole activity instead of popping a
    // navigation entry.
    BackHandler(enabled = !modalBottomSheetState.isVisible) {
        context?.finish()
    }

    // Analytics イベントトラッキング処理
    state.uiState.isLoggedIn?.let {
        // The tracker is composed only once the login status is known (non-null). It stops
        // detecting while a pull refresh is running.
        VerticalScrollTracker(
            scrollState = scrollState,
            isReadyToDetect =
                state.uiState.hasInitialized && !hasUpdated.value,
            isLoggedIn = it,
            screenId = "g07",
        )
    }
}

/**
 * Stateless layout that receives every callback from the route. The Spacer used as the bottom bar
 * reserves bottomPadding of height, so the scrolling content ends above the app's own bottom bar.
 * The 70dp default applies only when a caller leaves the argument out.
 */
@Composable
private fun G07HomeScreen(
    uiState: G07HomeUiState,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    scrollState: ScrollState,
    topAppBar: @Composable () -> Unit,
    loadingAnim: LottieComposition?,
    navigateToFeatureScreen: (feature: FeatureCategory) -> Unit,
    navigateToG09CouponScreen: () -> Unit,
    navigateToG14SearchScreen: () -> Unit,
    navigateToG15OrderHistoryScreen: () -> Unit,
    navigateToG16FavoritesScreen: () -> Unit,
    onClickGoods: (g07HomeShelfId: G07HomeShelfId, screenParam: G18ScreenParam) -> Unit,
    navigateToG28SeeMoreDetailScreen: (title: GoodsShelfTitle, sortType: SortType) -> Unit,
    onClickCampaignListLink: () -> Unit,
    onClickChangeDeliveryAddressLink: () -> Unit,
    onClickChangeStoreLink: () -> Unit,
    onClickPopularCategory: (category: GoodsCategory) -> Unit,
    onClickFavorite: (
                      goodsShelfTitle: GoodsShelfTitle,
                      screenId: G07HomeShelfId,
                      code: String,
                      addFlag: Boolean,
    ) -> Unit,
    onClickCartButton: (screenId: G07HomeShelfId, goodsPanelData: GoodsPanelData) -> Unit,
    bottomPadding: Dp = 70.dp,
) {
    // statusBarsPadding keeps the top bar below the system status bar.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = topAppBar,
        bottomBar = { Spacer(modifier = Modifier.height(bottomPadding)) },
    ) { innerPadding ->
        // すべてのレイアウトがロードされたか、プルリフレッシュが行われていないかを判断
        if (uiState.hasInitialized && !refreshing) {
            // This branch runs only when refreshing is false, so PullRefreshBox always receives
            // false here. While a refresh runs, the whole box is replaced by the LoadingAnimation
            // in the else branch.
            PullRefreshBox(
                refreshing = refreshing,
                onRefresh = onRefresh,
            ) {
                // G07HomeScreenContent returns a composable lambda, and the trailing () calls it
                // right away. The arguments are positional, so their order must match that
                // function's parameter list exactly.
                G07HomeScreenContent(
                    scrollState, innerPadding, uiState, loadingAnim, navigateToFeatureScreen,
                    onClickCampaignListLink, onClickChangeDeliveryAddressLink, onClickChangeStoreLink,
                    navigateToG14SearchScreen, onClickPopularCategory, onClickGoods, onClickFavorite,
                    onClickCartButton, navigateToG15OrderHistoryScreen, navigateToG16FavoritesScreen,
                    navigateToG28SeeMoreDetailScreen, navigateToG09CouponScreen,
                )()
            }
        } else {
            // Shown both before the first load finishes and for the whole time a pull refresh is
            // running.
            LoadingAnimation()
        }
    }
}

/**
 * レイアウト1
 */
@Composable
internal fun KeyVisualArea(
    items: List<G07FeatureData>,
    loadingState: LoadingListState,
    loadingAnim: LottieComposition?,
    onClickKeyVisualItem: (item: FeatureCategory) -> Unit,
) {
    // Layout 1. Loading shows a 220dp looping animation. NoResult and any other list state render
    // nothing.
    when (loadingState) {
        LoadingListState.Loading -> LottieAnimation(
            composition = loadingAnim,
            modifier = Modifier.height(220.dp),
            iterations = LottieConstants.IterateForever,
        )
        LoadingListState.NoResult -> Unit
        LoadingListState.Found -> {
            // The looping pager is sized from items.size. The carousel gets 15dp of vertical
            // padding.
            val carouselPagerState = rememberLoopingPagerState(items.size)
            G07KeyVisual(
                carouselPagerState,
                items,
                onClickKeyVisualItem,
                modifier = Modifier.padding(vertical = 15.dp)
            )
        }
        else -> Unit
    }
}

/**
 * レイアウト2
 */
@Composable
internal fun NanacoPointArea(
    nanacoPointTitle: String,
    pointSuffix: String,
    campaignListText: String,
    nanacoPointInfo: NanacoPointInfo,
    onClickCampaignListLink: () -> Unit,
) {
    // A light-gray full-width band containing one white rounded card.
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(AreaLightGray)
    ) {
        // The Box stacks three children in the same card: the point text row at the start, the
        // divider in the center, and the campaign link button aligned to the end. They share space
        // by alignment, not by sequential layout.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .padding(start = 12.dp, top = 15.dp, end = 13.dp, bottom = 15.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(Color.White)
        ) {
            // ナナコポイントテキスト
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tint is Unspecified so the drawable keeps its own colors.
                Icon(
                    painter = painterResource(id = R.drawable.g07_ic_nanaco),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 23.8.dp, top = 10.dp, bottom = 10.dp),
                    tint = Color.Unspecified,
                )
                // The column holds the title and, below it, the balance with its unit.
                Column(
                    modifier = Modifier.padding(start = 12.4.dp, top = 8.dp, bottom = 8.dp)
                ) {
                    // Text is sized in dp through TextByDp rather than sp.
                    TextByDp(
                        nanacoPointTitle,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp),
                        color = Black,
                        fontSize = 12.dp
                    )
                    // The balance and its unit are drawn in the same Box, so they overlap rather
                    // than sit side by side.
                    Box {
                        // ナナコポイント
                        val point = Price(nanacoPointInfo.pointBalance ?: 0).withComma ?: ""
                        // The balance number is aligned to the end of the Box, with 12dp of end
                        // padding.
                        DinFontText(
                            point,
                            modifier = Modifier
                                .padding(top = 3.dp, end = 12.dp, bottom = 2.dp)
                                .align(Alignment.CenterEnd),
                            color = Black,
                            fontSize = 20.dp,
                        )

                        // ポイント 単位
                        DinFontText(
                            pointSuffix,
                            modifier = Modifier.padding(start = 87.dp, top = 10.dp),
                            color = Black,
                            fontSize = 13.dp,
                        )
                    }
                }
            }

            // 区切り線
            Divider(
                modifier = Modifier
                    .width(1.dp)
                    .height(67.dp)
                    .padding(vertical = 10.dp)
                    .align(Alignment.Center)
                    .offset(x = 3.5.dp),
                color = LightGray,
            )

            // キャンペーン一覧のリンク
            SafeClickableButton(
                onClick = onClickCampaignListLink,
                modifier = Modifier
                    .fillMaxHeight()
                    .height(IntrinsicSize.Min)
                    .align(Alignment.CenterEnd),
                elevation = null,
                border = null,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                contentPadding = PaddingValues(end = 20.dp),
            ) {
                // Green label with 21.35dp of end padding before the arrow.
                TextByDp(
                    campaignListText,
                    modifier = Modifier.padding(end = 21.35.dp),
                    color = Green,
                    fontSize = 12.dp
                )
                // The image fills the remaining width and aligns its content to the end, so the
                // arrow sits at the right edge of the button.
                Image(
                    painter = painterResource(id = R.drawable.g07_ic_arrow_right_green),
                    contentDescription = "navigation icon image",
                    modifier = Modifier.fillMaxWidth(),
                    alignment = Alignment.CenterEnd,
                )
            }
        }
    }
}

/**
 * レイアウト3: クーポン
 */
@Composable
internal fun CouponArea(
    title: String,
    topEndLinkText: String,
    onClickTopEndLink: () -> Unit,
    items: List<CouponData>,
    effectiveDateLabel: String,
    effectiveDateSuffix: String,
    availablePeriodOfTimeLabel: String,
    loadingState: LoadingListState,
    loadingAnim: LottieComposition?
) {
    // Layout 3. Loading shows a full-width animation on the teal background. NoResult and any
    // other list state render nothing.
    when (loadingState) {
        LoadingListState.Loading -> {
            LottieAnimation(
                composition = loadingAnim,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .background(color = LightTealGreen),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.FillWidth,
            )
        }
        LoadingListState.NoResult -> Unit
        LoadingListState.Found -> {
            // The pager shows at most MaxNumberOfCoupons items. With 8 coupons, 5 are shown; with
            // 3, all 3 are shown.
            val pagerItems = items.take(MaxNumberOfCoupons)
            // The 30dp bottom padding applies only when exactly one coupon exists. The check uses
            // items.size, not the capped list.
            Column(
                modifier = Modifier
                    .background(
                        color = LightTealGreen,
                        shape = RectangleShape
                    )
                    .padding(
                        top = 28.dp,
                        bottom = if (items.size == 1) 30.dp else 0.dp
                    ),
            ) {
                // ヘッダー
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp)
                        .padding(start = 17.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // タイトル
                    BoldText(title)

                    // The link appears only when some coupons were cut off. With 8 coupons it is
                    // shown (8 > 5); with exactly 5 it is not.
                    if (items.size > MaxNumberOfCoupons) {
                        GreenLinkText(topEndLinkText, onClickTopEndLink)
                    }
                }

                // クーポンのスライダー
                val state = rememberLoopingPagerState(pagerItems.size)
                // The pager's page count comes from the capped list, so it matches the state
                // created just above.
                CouponPager(
                    loopingPagerState = state,
                    items = pagerItems,
                    effectiveDateLabel = effectiveDateLabel,
                    effectiveDateSuffix = effectiveDateSuffix,
                    availablePeriodOfTimeLabel = availablePeriodOfTimeLabel,
                )
            }
        }
        else -> Unit
    }
}

/**
 * レイアウト4
 */
@Composable
internal fun FeatureContentTypeArea(
    items: List<G07FeatureData>,
    onClick: (FeatureCategory) -> Unit,
    loadingState: LoadingListState,
    loadingAnim: LottieComposition?
) {
    // Layout 4. The loading states are handled the same way as in the other list areas.
    when (loadingState) {
        LoadingListState.Loading -> LottieAnimation(
            composition = loadingAnim,
            modifier = Modifier.height(220.dp),
            iterations = LottieConstants.IterateForever,
        )
        LoadingListState.NoResult -> Unit
        LoadingListState.Found -> {
            // Every item is composed in a plain Column with 24dp of vertical padding. There is no
            // lazy list, so the outer vertical scroll lays out all items.
            Column {
                for (data in items) {
                    G07FeatureContentType(
                        data = data,
                        onClickImage = onClick,
                        modifier = Modifier.padding(vertical = 24.dp)
                    )
                }
            }
        }
        else -> Unit
    }
}

/**
 * レイアウト5
 */
@Composable
internal fun DeliveryInfoArea(
    deliveryInfo: G07DeliveryInfo?,
    deliveryInfoLoadingState: LoadingState,
    onClickChangeDeliveryAddressLink: () -> Unit,
    onClickChangeStoreLink: () -> Unit,
    loadingAnim: LottieComposition?,
    strResMap: Map<StringResource, String>?
) {
    // Layout 5 uses LoadingState instead of LoadingListState. Loading shows the teal full-width
    // animation, and any state other than Loading or Complete renders nothing.
    when (deliveryInfoLoadingState) {
        LoadingState.Loading -> {
            LottieAnimation(
                composition = loadingAnim,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(220.dp)
                    .background(color = LightTealGreen),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.FillWidth,
            )
        }
        // When loading is Complete but deliveryInfo is null, nothing is rendered.
        LoadingState.Complete -> {
            deliveryInfo?.let {
                // A null string map is replaced by an empty map before it reaches the card.
                G07DeliveryInfoCard(
                    deliveryInfo = it,
                    onClickChangeDeliveryAddressLink = onClickChangeDeliveryAddressLink,
                    onClickChangeStoreLink = onClickChangeStoreLink,
                    strResMap = strResMap.orEmpty(),
                )
            }
        }
        else -> { }
    }
}

/**
 * レイアウト6
 */
@Composable
internal fun FeatureShelfTypeArea(
    goodsRowDataList: List<GoodsRowData>,
    maxGoodsCount: Int,
    strResMap: Map<StringResource, String>,
    navigateToG11: (FeatureCategory.Goods) -> Unit,
    onClickGoods: (g07HomeShelfId: G07HomeShelfId, screenParam: G18ScreenParam) -> Unit,
    onClickFavoriteButton: (goodsShelfTitle: GoodsShelfTitle, screenId: G07HomeShelfId, String, Boolean) -> Unit,
    onClickCartButton: (screenId: G07HomeShelfId, goodsPanelData: GoodsPanelData) -> Unit,
    loadingState: LoadingListState,
    loadingAnim: LottieComposition?,
    isLoggedIn: Boolean?,
) {
    // Layout 6. Each row gets its own caption, goods row and horizontal tracker, all tagged with
    // the FAIRSHELF shelf id.
    when (loadingState) {
        LoadingListState.Loading -> LottieAnimation(
            composition = loadingAnim,
            modifier = Modifier.height(220.dp),
            iterations = LottieConstants.IterateForever,
        )
        LoadingListState.NoResult -> Unit
        LoadingListState.Found -> {
            // The rows are stacked in a plain Column.
            Column() {
                goodsRowDataList.forEach { row ->
                    val title = (row.goodsShelfTitle as GoodsShelfTitle.Division7).catchCopy
                    // The caption is a 12dp black line with 16dp start and 20dp top padding.
                    TextByDp(
                        title,
                        modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                        color = Color.Black,
                        fontSize = 12.dp
                    )

                    // Remembered by its position inside the loop, so each row keeps its own
                    // horizontal scroll position across recompositions.
                    val horizontalScrollState = rememberScrollState()
                    // Goods, favorite and cart clicks from every row all report FAIRSHELF as the
                    // shelf id, no matter which row was clicked. Favorite clicks also pass that
                    // row's title.
                    GoodsRow(
                        goodsRowData = row,
                        maxGoodsCount = maxGoodsCount,
                        strResMap = strResMap,
                        onClickGoods = { param ->
                            onClickGoods(G07HomeShelfId.FAIRSHELF, param)
                        },
                        onClickFavoriteButton = { goodsCode, isAdd ->
                            onClickFavoriteButton(
                                row.goodsShelfTitle, G07HomeShelfId.FAIRSHELF,
                                goodsCode,
                                isAdd
                            )
                        },
                        onClickCartButton = { goods ->
                            onClickCartButton(
                                G07HomeShelfId.FAIRSHELF, goods
                            )
                        },
                        modifier = Modifier.padding(top = 20.dp),
                        navigateToG11 = navigateToG11,
                        scrollState = horizontalScrollState,
                    )

                    // Analytics イベントトラッキング処理
                    isLoggedIn?.let {
                        // Each row gets its own tracker, but all of them report FAIRSHELF as their
                        // stage id.
                        HorizontalScrollTracker(
                            scrollState = horizontalScrollState,
                            isLoggedIn = it,
                            screenId = "g07",
                            stageId = G07HomeShelfId.FAIRSHELF.name
                        )
                    }
                }
            }
        }
        else -> Unit
    }
}

/**
 * レイアウト7, 8
 */
@Composable
internal fun GoodsRowArea(
    goodsRowData: GoodsRowData,
    maxGoodsCount: Int,
    strResMap: Map<StringResource, String>,
    onClickGoods: (g07HomeShelfId: G07HomeShelfId, screenParam: G18ScreenParam) -> Unit,
    onClickFavorite: (title: GoodsShelfTitle, g07HomeShelfId: G07HomeShelfId, String, Boolean) -> Unit,
    onClickCartButton: (screenId: G07HomeShelfId, goodsPanelData: GoodsPanelData) -> Unit,
    loadingState: LoadingListState,
    loadingAnim: LottieComposition?,
    navigateToG15: () -> Unit,
    navigateToG16: () -> Unit,
    navigateToG28: (title: GoodsShelfTitle, sortType: SortType) -> Unit,
    isLoggedIn: Boolean?,
    shelfId: G07HomeShelfId,
) {
    // Layouts 7 and 8 share this code and differ only in the shelfId they receive. That id tags
    // the clicks and sets the tracker's stage id.
    when (loadingState) {
        LoadingListState.Loading -> LottieAnimation(
            composition = loadingAnim,
            modifier = Modifier.height(220.dp),
            iterations = LottieConstants.IterateForever,
        )
        LoadingListState.NoResult -> Unit
        LoadingListState.Found -> {
            // A separate horizontal scroll state for this shelf, shared by the GoodsRow and its
            // tracker.
            val scrollState = rememberScrollState()
            // Unlike layout 6, this row receives the G15, G16 and G28 navigation callbacks and no
            // G11 callback.
            GoodsRow(
                goodsRowData = goodsRowData,
                maxGoodsCount = maxGoodsCount,
                strResMap = strResMap,
                onClickGoods = { param ->
                    onClickGoods(shelfId, param)
                },
                onClickFavoriteButton = { goodsCode, isAdd ->
                    onClickFavorite(goodsRowData.goodsShelfTitle, shelfId, goodsCode, isAdd)
                },
                onClickCartButton = { goods ->
                    onClickCartButton(shelfId, goods)
                },
                modifier = Modifier.padding(top = 20.dp),
                navigateToG15 = navigateToG15,
                navigateToG16 = navigateToG16,
                navigateToG28 = navigateToG28,
                scrollState = scrollState,
            )

            // Analytics イベントトラッキング処理
            isLoggedIn?.let {
                // The tracker is composed only when the login status is non-null. It reports the
                // shelf's enum name as its stage id.
                HorizontalScrollTracker(
                    scrollState = scrollState,
                    isLoggedIn = it,
                    screenId = "g07",
                    stageId = shelfId.name
                )
            }
        }
        else -> Unit
    }
}

/**
 * レイアウト9
 */
@Composable
internal fun PopularCategoryArea(
    title: String,
    topEndLinkText: String,
    onClickTopEndLink: () -> Unit,
    items: List<GoodsCategory>,
    onClickCategory: (GoodsCategory) -> Unit,
    loadingState: LoadingListState,
    loadingAnim: LottieComposition?
) {
    // Layout 9. The loading states are handled the same way as in the other list areas.
    when (loadingState) {
        LoadingListState.Loading -> LottieAnimation(
            composition = loadingAnim,
            modifier = Modifier.height(220.dp),
            iterations = LottieConstants.IterateForever,
        )
        LoadingListState.NoResult -> Unit
        LoadingListState.Found -> {
            // 50dp of top padding and 24dp of bottom padding separate this block from the areas
            // around it.
            Column(
                modifier = Modifier.padding(
                    top = 50.dp,
                    bottom = 24.dp
                )
            ) {
                // The title and link sit at the row's two ends and align on their bottom edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // タイトル
                    BoldText(title)

                    // The link is always shown here, unlike in the coupon area, which shows it
                    // only when coupons were cut off.
                    GreenLinkText(topEndLinkText, onClickTopEndLink)
                }

                // The categories are shown as a grid, and clicks go straight to the given
                // callback.
                CategoryGrid(
                    categories = items,
                    onClickCategory = onClickCategory,
                )
            }
        }
        else -> Unit
    }
}

/**
 * Maps one pending dialog event to its dialog composable. Each branch passes consumeUiEvent as the
 * dismissal callback, so closing a dialog clears the event through the state holder. Any other
 * Dialog subtype renders nothing and is not consumed by this function.
 */
@Composable
private fun ShowUiEvent(
    state: G07HomeScreenState,
    uiEvent: G07HomeUiEvent.Dialog,
    uiState: G07HomeUiState,
    consumeUiEvent: () -> Unit,
    g89Navigator: G89Navigator,
    navigateToG04: (G04ScreenParam) -> Unit,
    commonNavigator: CommonNavigator,
) {
    // Some branches use "is" for subtypes that carry data (max, error), and the others match
    // singleton values.
    when (uiEvent) {
        is G07HomeUiEvent.ShowCigaretteSubtotalOverDialog -> {
            // The limit shown in the dialog comes from the event itself.
            G86CigaretteSubtotalOverDialog(
                max = uiEvent.max,
                onDismiss = consumeUiEvent,
            )
        }

        is G07HomeUiEvent.ShowSubtotalOverMaxPriceDialog -> {
            // The maximum subtotal shown also comes from the event.
            G86SubtotalOverMaxPriceDialog(
                max = uiEvent.max,
                onDismiss = consumeUiEvent
            )
        }

        G07HomeUiEvent.ShowDateOfBirthRegistrationDialog -> {
            // The dialog may navigate to G04 with the fixed deeplink "home_userinfo". Its API
            // errors go to the same onApiError used elsewhere.
            G86DateOfBirthRegistrationDialog(
                onDismiss = consumeUiEvent,
                deeplink = "home_userinfo",
                navigateToG04 = navigateToG04,
                onApiError = { error ->
                    state.onApiError(exception = error)
                },
                commonNavigator = commonNavigator,
            )
        }

        // This dialog reads its texts from the current UI state's string map.
        G07HomeUiEvent.ShowDeliveryAddressChangeGuideDialog -> {
            G07DeliveryAddressChangeGuideDialog(
                strResMap = uiState.strResMap,
                consumeUiEvent = consumeUiEvent,
            )
        }

        // Only a dismiss callback is needed.
        G07HomeUiEvent.ShowFavoriteRegistrationExceededDialog -> {
            G86FavoriteRegistrationExceededDialog(
                onDismiss = consumeUiEvent,
            )
        }

        // onShowG89Dialog is called during composition. It therefore runs on every recomposition
        // while this event is pending, not just once.
        G07HomeUiEvent.ShowLoginGuideDialog -> {
            // This call happens before the dialog is composed in the same pass.
            state.onShowG89Dialog()

            // The dialog is told the caller is G07 and uses the passed G89Navigator for its
            // navigation.
            G89LoginInductionDialog(
                from = ToG89From.G07,
                navigation = g89Navigator
            ) {
                // The state holder is told the dialog was dismissed before the event is consumed.
                state.onDismissG89Dialog()
                // Clearing the event removes this dialog on the next composition.
                consumeUiEvent()
            }
        }

        // Uses commonNavigator for whatever navigation the skip confirmation needs.
        G07HomeUiEvent.ShowLoginSkipConfirmDialog -> {
            G88LoginSkipDialog(
                onDismiss = consumeUiEvent,
                commonNavigator = commonNavigator,
            )
        }

        is G07HomeUiEvent.G86BadRequestErrorDialog -> {
            // The error shown comes from the event.
            G86BadRequestErrorDialog(
                error = uiEvent.error,
                dismiss = consumeUiEvent
            )
        }

        // Dismissal only consumes the event.
        G07HomeUiEvent.G96StoreChangeStopDialog -> {
            G96StoreChangeStopDialog(
                onDismiss = consumeUiEvent
            )
        }

        // The texts come from the UI state's string map, as for the delivery-address guide dialog.
        G07HomeUiEvent.ShowWorkInEnterStoreAlertDialog -> {
            G07WorkInEnterStoreAlertDialog(
                strResMap = uiState.strResMap,
                consumeUiEvent = consumeUiEvent,
            )
        }

        // Shown for the unexpected-error event and consumed on dismiss.
        G07HomeUiEvent.G95UnexpectedError -> {
            G95UnexpectedErrorDialog(onDismiss = consumeUiEvent)
        }

        else -> { }
    }
}

/**
 * The preview body only applies the theme and renders no content.
 */
@Preview("G07 home screen", widthDp = 320)
@Composable
private fun Preview() {
    // The empty block composes nothing inside the theme.
    SevenNowTheme {
    }
}

/**
 * Same empty theme body as the other previews.
 */
@Preview("G07 home screen scrolled to bottom", widthDp = 320)
@Composable
private fun PreviewScrolledToBottom() {
    // Composes nothing inside the theme.
    SevenNowTheme {
    }
}

/**
 * Same empty theme body as the other previews.
 */
@Preview("G07 home screen scrolled to middle", widthDp = 320)
@Composable
private fun PreviewScrolledToMiddle() {
    // Composes nothing inside the theme.
    SevenNowTheme {
    }
}

/**
 * Caps the coupon pager at 5 items and sets the count above which CouponArea shows its top-end
 * link.
 */
private const val MaxNumberOfCoupons = 5
