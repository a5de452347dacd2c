/*
 * Shows a goods detail screen and the labeled text blocks it can display. G18GoodsDetailRoute
 * builds a screen-state holder from the goods code and navigation callbacks, and shows a dialog
 * whenever that holder exposes an event. It hands the holder's uiState and wrapped callbacks to
 * G18GoodsDetailScreen, which draws an animated footer and a vertically scrolling body. Closing
 * the screen always runs animateState.backAction() first and then navigateToClose with
 * state.updateGoodsInfoG18, whether the footer's close action or the system back key triggers it.
 * The internal composables each draw one self-contained section from the strings passed in, and a
 * preview renders the screen from fixture data.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.activity.compose.BackHandler
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import jp.co.sellalix.netcvs.customer.core.model.DisplayGoodsImageInfo
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.feature.home.component.G18AnimationTransitionState
import jp.co.sellalix.netcvs.customer.feature.home.component.G18SlideInVertically
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G18Navigation
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.LiquorSalesManagerSignInfo
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import androidx.compose.foundation.layout.size
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.tooling.preview.Preview
import jp.co.sellalix.netcvs.customer.core.model.ImageAspectRatio
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsDetailedInfo
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataList
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction2
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.home.component.previewG18AnimationState

/**
 * Entry point that joins the state holder, the navigation object and the screen. It reads no UI
 * values itself; every user action goes through `state` or `g18Navigation`. The bottom-sheet state
 * is used only to decide whether the back key belongs to this screen.
 */
@Composable
fun G18GoodsDetailRoute(
    modalBottomSheetState: ModalBottomSheetState,
    goodsCode: String,
    bounds: Rect,
    displayGoodsImageInfo: DisplayGoodsImageInfo,
    g18Navigation: G18Navigation,
) {
    // The holder receives the cart-confirm, cigarette-screen and common navigation lambdas
    // directly, so actions it handles can navigate without routing back through this function.
    val state = rememberG18GoodsDetailScreenState(
        goodsCode = goodsCode,
        showG19CartConfirmModal = g18Navigation.showG19CartConfirmModal,
        navigateToG33Cigarette = g18Navigation.navigateToG33Cigarette,
        commonNavigator = g18Navigation.commonNavigator,
    )
    // This single animateState instance is captured by both close paths below, so the footer close
    // button and the back key drive the same transition.
    val animateState = state.animateState
    // The dialog is composed only while showDialog.value is non-null and stays on screen as long
    // as it remains non-null. Dismissal is delegated to state.closeDialog(). The g89 navigator and
    // navigateToG04 are passed in so the dialog's own buttons can leave the screen.
    state.showDialog.value?.let { event ->
        ShowG18UIiEvent(
            state = state,
            event = event,
            onDismiss = { state.closeDialog() },
            g89Navigator = g18Navigation.g89Navigator,
            navigateToG04 = g18Navigation.navigateToG04,
        )
    }
    // Read after the dialog block so that both use the same state holder instance during this
    // composition.
    val uiState = state.uiState
    // Each screen callback is wrapped here so the screen itself never touches navigation. For
    // another goods item, the view log is updated with the shelf's enum name before
    // navigateToG18GoodsDetail runs. As a result, the log records the shelf the tapped item came
    // from before the new detail screen opens. Cart taps from a goods row rename shelfId to
    // stageId when they pass it to the holder.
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
    BackHandler(enabled = modalBottomSheetState.isVisible.not()) {
        // Same two steps in the same order as navigateToClose above: start the back animation,
        // then navigate with the updated goods info. If one path changes, the other should change
        // to match. While the bottom sheet is visible this handler is disabled, so the sheet
        // receives the back key instead.
        run {
            animateState.backAction()
            g18Navigation.navigateToClose(state.updateGoodsInfoG18)
        }
    }
}

/**
 * Stateless layout: all data comes from `state` and every action leaves through the callbacks,
 * which keeps it usable from the preview. The rect and image info are handed down to the body
 * together with animationState.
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
    // Remembered at this level so the body's scroll position survives recomposition of the
    // Scaffold content.
    val scrollableState = rememberScrollState()
    // The footer is wrapped in G18SlideInVertically and appears only while
    // animationState.isShowDetailScreenBottom is true. G18GoodsDetailFooterContent returns a
    // function, which is invoked with the slide-in content's receiver. In the body, the modifier
    // order is status-bar padding, then the Scaffold's innerPadding, then verticalScroll. This
    // insets the scroll viewport so the body does not slide under the status bar or the footer.
    // G18GoodsDetailScreenBody also returns a function, which is invoked with no receiver.
    Scaffold(
        bottomBar = {
            // Animation Bottom表示
            G18SlideInVertically(
                visible = animationState.isShowDetailScreenBottom.value,
                content = {
                    G18GoodsDetailFooterContent(
                        uiState = state,
                        onClickFooterFavorite = onClickFooterFavorite,
                        onClickFooterCartButton = onClickFooterCartButton,
                        navigateToClose = navigateToClose,
                    )(this)
                },
            )
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .padding(innerPadding)
                    .verticalScroll(scrollableState),
                content = {
                    G18GoodsDetailScreenBody(
                        displayGoodsImageInfo = displayGoodsImageInfo,
                        rect = rect,
                        animationState = animationState,
                        uiState = state,
                        onClickAnotherGoods = onClickAnotherGoods,
                        onClickRecommendFavorite = onClickRecommendFavorite,
                        onClickGoodsRowCartButton = onClickGoodsRowCartButton,
                    )()
                },
            )
        },
    )
}


/**
 * The String parameters are the labels, while liquorSalesInfo supplies the values under them; the
 * two share field names but are different data. Each label is always drawn, and its value only
 * when the matching field is non-null. A null field therefore leaves a bold label with no line
 * beneath it.
 */
@Composable
internal fun LiquorSalesManagerSign(
    liquorSalesInfo: LiquorSalesManagerSignInfo,
    title: String,
    salesLocationName: String,
    liquorSalesManagerName: String,
    liquorStudyDate: String,
    nextStudyDate: String,
    studyOrganizationName: String,
) {
    // Title sits above the gray box rather than inside it.
    return Column {
        jp.co.sellalix.netcvs.customer.core.ui.BoldText(
            text = title,
            fontSize = 12.dp
        )
        // Gray, unrounded box that spans the full width with 16dp of inner padding. All five
        // label/value groups are drawn inside it.
        Column(
            modifier = Modifier
                .background(
                    color = LightGray,
                    shape = RectangleShape
                )
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = salesLocationName,
                fontSize = 12.dp,
                modifier = Modifier.padding(vertical = 2.dp)
            )
            // The same null-check pattern is repeated for each of the five fields, with values at
            // 12dp text and a 22dp line height.
            liquorSalesInfo.salesLocationName?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
            liquorSalesInfo.salesLocationAddress?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
            // These 16dp spacers separate the groups and are drawn even when the previous group's
            // value was null, so the gap stays constant.
            Spacer(modifier = Modifier.height(16.dp))
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = liquorSalesManagerName,
                fontSize = 12.dp,
                modifier = Modifier.padding(vertical = 2.dp)
            )
            liquorSalesInfo.liquorSalesManagerName?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = liquorStudyDate,
                fontSize = 12.dp,
                modifier = Modifier.padding(vertical = 2.dp)
            )
            liquorSalesInfo.liquorStudyDate?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = nextStudyDate,
                fontSize = 12.dp,
                modifier = Modifier.padding(vertical = 2.dp)
            )
            liquorSalesInfo.nextStudyDate?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = studyOrganizationName,
                fontSize = 12.dp,
                modifier = Modifier.padding(vertical = 2.dp)
            )
            liquorSalesInfo.studyOrganizationName?.also {
                jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
                    text = it,
                    fontSize = 12.dp,
                    lineHeight = 22.dp,
                    modifier = Modifier.padding(vertical = 2.dp)
                )
            }
        }
    }
}

/**
 * Bold 12dp title, a 12dp gap, then the message at 12dp with a 20dp line height. It takes no
 * optional input, so both texts are always drawn.
 */
@Composable
internal fun MaterialArea(
    title: String,
    materialMessage: String,
) {
    return Column(modifier = Modifier.fillMaxWidth()) {
        jp.co.sellalix.netcvs.customer.core.ui.BoldText(text = title, fontSize = 12.dp)
        Spacer(modifier = Modifier.height(12.dp))
        jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
            text = materialMessage,
            fontSize = 12.dp,
            lineHeight = 20.dp
        )
    }
}

@Composable
internal fun NoteOnPurchasingCigarettes(title: String, subTitle: String, message: String) {
    // the same color is used for the border, the title and the divider
    return Column(
        modifier = Modifier
            .border(BorderStroke(1.dp, Color.Red), RectangleShape)
            .padding(20.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services skip the icon and the title
            // text beside it carries the meaning.
            Image(
                painterResource(id = R.drawable.common_ic_attention_red),
                contentDescription = null
            )
            jp.co.sellalix.netcvs.customer.core.ui.BoldText(
                text = title,
                fontSize = 14.dp,
                color = Color.Red,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        // Vertical padding of 16dp around the 2dp line separates the header row from the subtitle.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            color = Color.Red, thickness = 2.dp
        )
        // A 25dp bottom padding separates the subtitle from the message below it; both use 13dp
        // text with a 22dp line height.
        jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
            text = subTitle,
            fontSize = 13.dp,
            lineHeight = 22.dp,
            modifier = Modifier.padding(bottom = 25.dp)
        )
        jp.co.sellalix.netcvs.customer.core.ui.TextByDp(
            text = message,
            fontSize = 13.dp,
            lineHeight = 22.dp
        )
    }
}


/**
 * Looks up four strings by their StringResourceG18 keys, 048 to 051, and lays them out as two rows
 * of two. In each row the first string uses NoToSansJpText and the second uses TextByDp, all at
 * 10dp with 0.5dp letter spacing and a 15dp line height. The text comes only from strResMap
 * through getStrRes, so changing a key here changes which string appears.
 */
@Composable
internal fun NotesArea(strResMap: Map<StringResource, String>) {
    Column {
        Spacer(modifier = Modifier.size(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            NoToSansJpText(
                text = strResMap.getStrRes(StringResourceG18.CS_G18_048),
                fontSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 15.dp
            )
            TextByDp(
                text = strResMap.getStrRes(StringResourceG18.CS_G18_049),
                fontSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 15.dp
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            NoToSansJpText(
                text = strResMap.getStrRes(StringResourceG18.CS_G18_050),
                fontSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 15.dp
            )
            TextByDp(
                text = strResMap.getStrRes(StringResourceG18.CS_G18_051),
                fontSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 15.dp
            )
        }
    }
}

/**
 * The title is a plain concatenation with no separators added. For example, prefix "Per ", unit
 * "100g" and suffix " values" give "Per 100g values", so any spacing must come from the arguments.
 */
@Composable
internal fun NutrientArea(
    nutrientDisplayUnit: String,
    nutrientMessage: String,
    titlePrefix: String,
    titleSuffix: String
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        BoldText(
            text = "$titlePrefix$nutrientDisplayUnit$titleSuffix",
            fontSize = 12.dp,
        )
        Spacer(modifier = Modifier.size(12.dp))
        TextByDp(
            text = nutrientMessage,
            fontSize = 12.dp,
            lineHeight = 20.dp
        )
    }
}

/**
 * Same layout as MaterialArea, except the country text has no explicit line height.
 */
@Composable
internal fun OriginCountryArea(
    title: String,
    country: String
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        BoldText(
            text = title,
            fontSize = 12.dp,
        )
        Spacer(modifier = Modifier.size(12.dp))
        TextByDp(
            text = country,
            fontSize = 12.dp
        )
    }
}

/**
 * Builds the UI state from preview fixtures and renders the stateless screen with no-op callbacks.
 * Because of this, it needs no state holder or navigation object.
 */
@Preview
@Composable
private fun PreviewG18GoodsDetailScreen() {
    val resources = previewStringResourceG18Map
    val item = previewGoodsDetailedInfo
    // Found puts the recommended goods list in its loaded state, so the preview shows the fixture
    // list instead of a loading or empty view.
    val screenState = LoadingListState.Found
    val similarGoods = previewGoodsPanelDataList
    val uiState = G18GoodsDetailUiState(
        strResMap = resources,
        goodsDetail = item,
        recommendGoodsListDivision8 = similarGoods,
        recommendGoodsListDivision8LoadingState = screenState,
        noteOnPurchasingCigarettesTitle = "注文時の注意",
        noteOnPurchasingCigarettesMessage = "text text text"
    )

    // Wrapped in the app theme so that theme-dependent colors and typography resolve the same way
    // as at runtime. The Rect is zero-sized and the animation state comes from a preview fixture.
    SevenNowTheme {
        G18GoodsDetailScreen(
            state = uiState,
            onClickAnotherGoods = previewNoAction2,
            onClickRecommendFavorite = { _, _, _ -> },
            onClickFooterFavorite = {},
            navigateToClose = {},
            onClickFooterCartButton = {},
            onClickGoodsRowCartButton = { _, _ -> },
            rect = Rect(0f, 0f, 0f, 0f),
            displayGoodsImageInfo = DisplayGoodsImageInfo(
                "",
                ImageAspectRatio.Square
            ),
            animationState = previewG18AnimationState
        )
    }
}
