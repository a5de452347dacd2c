package jp.co.sellalix.netcvs.customer.feature.home

import a.a
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import d1.Rect
import h0.ModalBottomSheetState
import h0.Scaffold
import h0.Surface
import jp.co.sellalix.netcvs.customer.core.model.DisplayGoodsImageInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.feature.home.component.G18AnimationTransitionState
import jp.co.sellalix.netcvs.customer.feature.home.component.G18SlideInVertically
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18Navigation
import s.rememberScrollState
import s.verticalScroll

/**
 * This route builds the screen state and the dialog handling and maps every screen callback onto
 * G18Navigation.
 */
@Composable
fun G18GoodsDetailRoute(
    modalBottomSheetState: ModalBottomSheetState,
    goodsCode: String,
    bounds: Rect,
    displayGoodsImageInfo: DisplayGoodsImageInfo,
    g18Navigation: G18Navigation,
) {
    val state = rememberG18GoodsDetailScreenState(
        goodsCode = goodsCode,
        showG19CartConfirmModal = g18Navigation.showG19CartConfirmModal,
        navigateToG33Cigarette = g18Navigation.navigateToG33Cigarette,
        commonNavigator = g18Navigation.commonNavigator,
    )
    // A null value means no dialog is shown. Dismissing the dialog clears it through closeDialog,
    // so it disappears on the next recomposition.
    val animateState = state.animateState
    (state.showDialog.value as G18ScreenEvent.Dialog?)?.let { event ->
        ShowG18UIiEvent(
            state = state,
            event = event,
            onDismissRequest = { state.closeDialog() },
            g89Navigator = g18Navigation.g89Navigator,
            navigateToG04 = g18Navigation.navigateToG04,
        )
    }
    val uiState = state.uiState
    G18GoodsDetailScreen(
        state = uiState,
        onClickAnotherGoods = { shelfId, param ->
            // RamKarteログ
            state.updateRamKarteViewItem(shelfId.name)
            g18Navigation.navigateToG18GoodsDetail(param)
        },
        onClickRecommendFavorite = { goodsName, shelfId, isFavorite ->
            state.onClickRecommendFavorite(goodsName, shelfId, isFavorite)
        },
        onClickFooterFavorite = { state.onClickFooterFavorite() },
        navigateToClose = {
            animateState.backAction()
            g18Navigation.navigateToClose(state.updateGoodsInfoG18)
        },
        onClickFooterCartButton = { state.onClickFooterCartButton() },
        onClickGoodsRowCartButton = { goodsPanelData, shelfId ->
            state.onClickGoodsRowCartButton(
                goodsPanelData = goodsPanelData,
                stageId = shelfId,
            )
        },
        rect = bounds,
        displayGoodsImageInfo = displayGoodsImageInfo,
        animationState = animateState,
    )

    // Close handler, enabled only while the bottom sheet is not visible
    a(
        {
            // These are the same two steps, in the same order, as navigateToClose above. System
            // back and the close action therefore leave the screen the same way, with backAction
            // running before navigation.
            animateState.backAction()
            g18Navigation.navigateToClose(state.updateGoodsInfoG18)
        },
        modalBottomSheetState.isVisible.not(),
    )
}

/**
 * This composable only lays out the screen. Every action is passed up through the callbacks.
 */
@Composable
private fun G18GoodsDetailScreen(
    state: G18GoodsDetailUiState,
    onClickAnotherGoods: (shelfId: StageId, param: G18ScreenParam) -> Unit,
    onClickRecommendFavorite: (String, StageId, Boolean) -> Unit,
    onClickFooterFavorite: () -> Unit,
    navigateToClose: () -> Unit,
    onClickFooterCartButton: () -> Unit,
    onClickGoodsRowCartButton: (goodsPanelData: GoodsPanelData, shelfId: StageId) -> Unit,
    rect: Rect,
    displayGoodsImageInfo: DisplayGoodsImageInfo,
    animationState: G18AnimationTransitionState,
) {
    // The scroll state is remembered, so the body keeps its scroll position across recompositions.
    val scrollableState = rememberScrollState()
    // The footer sits in the Scaffold bottom bar, outside the scrolling Surface, so it stays fixed
    // while the body scrolls. innerPadding is applied before verticalScroll so the body's last
    // rows are not hidden behind the footer.
    Scaffold(
        bottomBar = {
            // Animation Bottom表示
            G18SlideInVertically(
                visible = animationState.isShowDetailScreenBottom.value,
                content = {
                    G18GoodsDetailScreenContent(
                        state = state,
                        onClickFooterFavorite = onClickFooterFavorite,
                        onClickFooterCartButton = onClickFooterCartButton,
                        navigateToClose = navigateToClose,
                    )
                },
            )
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .d()
                    .padding(innerPadding)
                    .verticalScroll(scrollableState),
                content = {
                    G18GoodsDetailScreenBody(
                        displayGoodsImageInfo = displayGoodsImageInfo,
                        rect = rect,
                        animationState = animationState,
                        state = state,
                        onClickAnotherGoods = onClickAnotherGoods,
                        onClickRecommendFavorite = onClickRecommendFavorite,
                        onClickGoodsRowCartButton = onClickGoodsRowCartButton,
                    )
                },
            )
        },
    )
}
