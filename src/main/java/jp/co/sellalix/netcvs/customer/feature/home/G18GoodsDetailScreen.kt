/*
 * Builds the goods detail screen's Compose content from a G18GoodsDetailUiState.
 * GoodsDetailContent stacks the information area, the confirmation boxes, a padded column of
 * detail sections separated by GrayDivider lines, and finally the recommendation and browsed-goods
 * shelves. The two flags in G18AnimationTransitionState (isShowDetailImage and
 * isShowDetailScreenBottom) are shared by every G18SlideInHorizontally call, and a timed effect
 * sets the second flag, which also gates the shelves. Footer lays out the close, cart and favorite
 * buttons, and ShowG18UIiEvent turns each G18ScreenEvent.Dialog into the matching dialog
 * composable, wiring its dismissal back to the caller.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.GoodsShelfTitle
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.GoodsRow
import jp.co.sellalix.netcvs.customer.core.ui.LoadingAnimation
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.goodsPanelBottomPadding
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.home.component.SpecificAllergenTable
import jp.co.sellalix.netcvs.customer.feature.home.component.SubSpecificAllergenTable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import jp.co.sellalix.netcvs.customer.core.ui.CloseButton
import jp.co.sellalix.netcvs.customer.core.ui.FavoriteButton
import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableButton
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.FooterLayout
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import jp.co.sellalix.netcvs.customer.feature.home.component.G18AnimationTransitionState
import jp.co.sellalix.netcvs.customer.feature.home.component.G18SlideInHorizontally
import kotlinx.coroutines.delay
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Divider
import jp.co.sellalix.netcvs.customer.core.ui.GoodsNewAndDiscountLabel
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import jp.co.sellalix.netcvs.customer.core.ui.letterSpacing4Price
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86CigaretteSubtotalOverDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86DateOfBirthRegistrationDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86FavoriteRegistrationExceededDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86SubtotalOverMaxPriceDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From

/**
 * Renders the CS_G18_046 heading, the table built from goodsDetail.subSpecificAllergen, and the
 * CS_G18_047 note right-aligned under it.
 */
@Composable
private fun AllergenArea21(uiState: G18GoodsDetailUiState) {
    Column {
        BoldText(
            text = uiState.getStrRes(StringResourceG18.CS_G18_046),
            fontSize = 12.dp,
            letterSpacing = 0.6.dp,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // goodsDetail must be non-null here; GoodsDetailContent only calls this after checking
        // goodsDetail?.subSpecificAllergen != null, which implies goodsDetail is set.
        uiState.goodsDetail!!.let { goods ->
            SubSpecificAllergenTable(goods.subSpecificAllergen, uiState)
        }
        Spacer(modifier = Modifier.height(8.dp))
        TextByDp(
            text = uiState.getStrRes(StringResourceG18.CS_G18_047),
            fontSize = 10.dp,
            letterSpacing = 0.5.dp,
            textAlign = TextAlign.End,
            lineHeight = 15.dp,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Same layout as AllergenArea21, but with the CS_G18_044 heading, the table from
 * goodsDetail.specificAllergen and the CS_G18_045 note; the spacers are 13 and 10 dp instead of 12
 * and 8.
 */
@Composable
private fun AllergenArea7(uiState: G18GoodsDetailUiState) {
    Column {
        BoldText(text = uiState.getStrRes(StringResourceG18.CS_G18_044), fontSize = 12.dp, letterSpacing = 0.6.dp)
        Spacer(modifier = Modifier.height(13.dp))
        // Relies on the caller's goodsDetail?.specificAllergen != null check for the non-null
        // assertion.
        uiState.goodsDetail!!.let { goods ->
            SpecificAllergenTable(goods.specificAllergen, uiState)
        }
        Spacer(modifier = Modifier.height(10.dp))
        TextByDp(
            text = uiState.getStrRes(StringResourceG18.CS_G18_045),
            fontSize = 10.dp,
            letterSpacing = 0.5.dp,
            textAlign = TextAlign.End,
            lineHeight = 15.dp,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Shows the shelf of recently browsed goods, or a loading animation, or nothing; every tap handler
 * is forwarded with StageId.RECOMMEND_HISTORY so the shared callbacks can tell this shelf apart
 * from the recommendation shelves.
 */
@Composable
private fun BrowsedGoodsArea(
    strResMap: Map<StringResource, String>,
    maxGoodsCount: Int,
    browsedGoodsListLoadingState: LoadingListState,
    browsedGoodsList: List<GoodsPanelData>,
    onClickAnotherGoods: (StageId, G18ScreenParam) -> Unit,
    onClickRecommendFavorite: (String, StageId, Boolean) -> Unit,
    onClickGoodsRowCartButton: (GoodsPanelData, StageId) -> Unit,
) {
    // Loading is checked before emptiness, so the animation replaces the shelf while loading even
    // if the list still holds items.
    when {
        // ロード中の場合は、アニメーション表示
        browsedGoodsListLoadingState == LoadingListState.Loading -> {
            LoadingAnimation()
        }
        // データが空の場合は何も表示しない
        browsedGoodsList.isEmpty() -> {
        }
        else -> {
            // 商品陳列データ
            val goodsRowData = GoodsRowData(
                GoodsShelfTitle.Division4,
                browsedGoodsList
            )

            // The top padding is 47 minus goodsPanelBottomPadding, the same offset the Division9
            // shelf in RecommendGoodsArea uses; the 18 dp bottom padding is added on top of it.
            val goodsPanelTopPaddingDp = 47 - goodsPanelBottomPadding
            val modifier = Modifier
                .padding(
                    top = goodsPanelTopPaddingDp.dp,
                )

            // 商品陳列表示
            GoodsRow(
                goodsRowData = goodsRowData,
                maxGoodsCount = maxGoodsCount,
                strResMap = strResMap,
                onClickGoods = { param -> onClickAnotherGoods(StageId.RECOMMEND_HISTORY, param) },
                onClickFavoriteButton = { goodsCode: String, favorite: Boolean -> onClickRecommendFavorite(goodsCode, StageId.RECOMMEND_HISTORY, favorite) },
                onClickCartButton = { onClickGoodsRowCartButton(it, StageId.RECOMMEND_HISTORY) },
                modifier = modifier.padding(bottom = 18.dp)
            )
        }
    }
}

/**
 * Gray full-width box with a bold title over a body message; GoodsDetailContent uses it for both
 * the liquor and the cigarette messages.
 */
@Composable
private fun ConfirmArea(title: String, message: String) {
    Column(
        modifier = Modifier
            .background(color = LightGray, shape = RectangleShape)
            .fillMaxWidth()
            .padding(vertical = 36.dp, horizontal = 18.dp)
    ) {
        BoldText(text = title, lineHeight = 22.dp, fontSize = 13.dp)
        Spacer(modifier = Modifier.height(16.dp))
        TextByDp(text = message, fontSize = 12.dp, lineHeight = 20.dp)
    }
}


/**
 * The composable has no layout of its own, so the FooterLayout and the Row are both emitted into
 * whatever layout the caller places Footer in.
 */
@Composable
internal fun Footer(buttonText: String, isFavorite: Boolean, onClickFavorite: () -> Unit, onClickCart: () -> Unit, navigateToTop: () -> Unit) {
    // The footer background is drawn first; the row of buttons is laid out on top of it.
    FooterLayout(Modifier.navigationBarsPadding()) {}
    // Both the background and this Row apply navigationBarsPadding so the buttons stay clear of
    // the system navigation bar together with their background.
    Row(
        modifier = Modifier
            .padding(horizontal = 13.dp, vertical = 15.dp)
            .navigationBarsPadding(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CloseButton(navigateToTop)
        // The cart button takes weight(1f), so it fills the width left between the close button
        // and the fixed 44 dp favorite square; the icon sits at the start and the label is
        // centered over the whole button.
        SafeClickableButton(
            onClickCart,
            modifier = Modifier
                .weight(1f)
                .height(44.dp)
                .padding(horizontal = 10.dp)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Icon(
                    painterResource(R.drawable.g18_ic_addcart),
                    null,
                    Modifier.align(Alignment.CenterStart)
                )
                TextByDp(
                    buttonText,
                    Modifier.align(Alignment.Center),
                    Color.White,
                    14.dp
                )
            }
        }
        // The 3 dp rounded corner is given both as clip and as the Surface shape, so the border
        // and the content are cut to the same outline.
        Surface(
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(3.dp)),
            shape = RoundedCornerShape(3.dp),
            border = BorderStroke(1.dp, LightGray)
        ) {
            FavoriteButton(
                isFavorite,
                { onClickFavorite() }
            )
        }
    }
}


/**
 * 商品詳細画面の内容.
 */
@Composable
internal fun GoodsDetailContent(
    state: G18GoodsDetailUiState,
    onClickAnotherGoods: (StageId, G18ScreenParam) -> Unit,
    onClickRecommendFavorite: (recommendState: String, stageId: StageId, isAdd: Boolean) -> Unit,
    onClickGoodsRowCartButton: (GoodsPanelData, StageId) -> Unit,
    animationState: G18AnimationTransitionState
) {
    // 詳細画像が表示後、指定ミリ秒待って残りの詳細画面領域を表示する
    LaunchedEffect(animationState.isShowDetailImage.value, animationState.isShowDetailScreenBottom.value) {
        // The effect starts on first composition and restarts whenever either animation flag
        // changes; each run waits one second and then sets isShowDetailScreenBottom to true, which
        // releases the bottom slide-ins and the goods shelves.
        delay(1000L)
        animationState.isShowDetailScreenBottom.value = true
    }

    // 商品名や価格やカート投入ボタンなどのエリアを表示
    state.goodsPanelData?.apply {

        // Only drawn when goodsPanelData is non-null; inside apply, this is the GoodsPanelData.
        // The cigarette suffix is CS_G18_009 followed by CS_G18_008, in that order.
        GoodsInformationArea(
            goods = this,
            sevenNowPrice = state.getStrRes(StringResourceG18.CS_G18_001),
            recommendYen = state.getStrRes(StringResourceG18.CS_G18_002),
            recommendTaxInPrefix = state.getStrRes(StringResourceG18.CS_G18_003),
            recommendTaxInSuffix = state.getStrRes(StringResourceG18.CS_G18_004),
            discountYen = state.getStrRes(StringResourceG18.CS_G18_005),
            discountTaxInPrefix = state.getStrRes(StringResourceG18.CS_G18_006),
            discountTaxInSuffix = state.getStrRes(StringResourceG18.CS_G18_007),
            cigaretteSuffix = state.getStrRes(StringResourceG18.CS_G18_009) + state.getStrRes(StringResourceG18.CS_G18_008),
            description1 = state.getStrRes(StringResourceG18.CS_G18_010),
            animationState = animationState
        )
    }

    // Each box needs both its show flag and a non-null message; with the flag set but no message,
    // nothing is drawn.
    G18SlideInHorizontally(
        value = animationState.isShowDetailImage.value,
        pop = animationState.isShowDetailScreenBottom.value
    ) {
        // 「認証が必要です」などのエリアを表示
        if (state.showLiquorConfirmArea && state.liquorMessage != null) {
            ConfirmArea(
                state.liquorMessage!!.title,
                state.liquorMessage!!.text
            )
        }

        // たばこに関する表示
        if (state.showCigaretteArea && state.cigaretteMessage != null) {
            ConfirmArea(
                state.cigaretteMessage!!.title,
                state.cigaretteMessage!!.detail
            )
        }
    }

    // The full-width dividers above and below the detail column are 3 dp thick; those inside the
    // column keep GrayDivider's 1 dp default.
    val dividerHeight = 3.dp
    GrayDivider(thickness = dividerHeight)

    // A Spacer has no size of its own, so the 40 dp bottom padding alone gives it a 40 dp height.
    Spacer(modifier = Modifier.padding(bottom = 40.dp))

    // Each text section below follows one pattern: skip it when the value is null or empty, slide
    // in the content, then draw a divider that is outside the animation and so appears right away.
    Column(modifier = Modifier.padding(horizontal = 18.dp)) {
        // 詳細画面表示
        state.goodsDetail?.goodsExplain?.let {
            if (it.isNotEmpty()) {
                G18SlideInHorizontally(
                    value = animationState.isShowDetailImage.value,
                    pop = animationState.isShowDetailScreenBottom.value
                ) {
                    TextByDp(text = it, modifier = Modifier.fillMaxWidth(), fontSize = 12.dp, lineHeight = 20.dp)
                }
                // 次のレイアウトと区切る線
                GrayDivider(modifier = Modifier.padding(top = 19.dp, bottom = 22.dp))
            }
        }

        // 栄養コード部分
        state.nutrientMessage?.let {
            if (it.isNotEmpty()) {
                G18SlideInHorizontally(
                    value = animationState.isShowDetailImage.value,
                    pop = animationState.isShowDetailScreenBottom.value
                ) {
                    NutrientArea(
                        nutrientDisplayUnit = state.nutrientDisplayUnit,
                        nutrientMessage = it,
                        titlePrefix = state.getStrRes(StringResourceG18.CS_G18_011) + state.getStrRes(
                            StringResourceG18.CS_G18_012
                        ),
                        titleSuffix = state.getStrRes(StringResourceG18.CS_G18_013),
                    )
                }
                // 次のレイアウトと区切る線
                GrayDivider(modifier = Modifier.padding(top = 19.dp, bottom = 22.dp))
            }
        }

        // 原材料部分
        state.materialMessage?.let {
            if (it.isNotEmpty()) {
                G18SlideInHorizontally(
                    value = animationState.isShowDetailImage.value,
                    pop = animationState.isShowDetailScreenBottom.value
                ) {
                    MaterialArea(
                        title = state.getStrRes(StringResourceG18.CS_G18_032),
                        materialMessage = it
                    )
                }
                // 次のレイアウトと区切る線
                GrayDivider(modifier = Modifier.padding(top = 19.dp, bottom = 22.dp))
            }
        }

        // 原産国部分
        state.originCountry?.let {
            if (it.isNotEmpty()) {
                G18SlideInHorizontally(
                    value = animationState.isShowDetailImage.value,
                    pop = animationState.isShowDetailScreenBottom.value
                ) {
                    OriginCountryArea(
                        title = state.getStrRes(StringResourceG18.CS_G18_043),
                        country = it
                    )
                }
                // 次のレイアウトと区切る線
                GrayDivider(modifier = Modifier.padding(top = 19.dp, bottom = 22.dp))
            }
        }

        // アレルギー部分
        if (state.showAllergenArea && state.goodsDetail?.specificAllergen != null) {
            G18SlideInHorizontally(
                value = animationState.isShowDetailImage.value,
                pop = animationState.isShowDetailScreenBottom.value
            ) {
                AllergenArea7(uiState = state)
            }
        }

        // This divider sits before the second table rather than after the first, because the
        // specificAllergen section draws no divider of its own; it separates the two tables when
        // both are shown.
        if (state.showAllergenArea21 && state.goodsDetail?.subSpecificAllergen != null) {
            // 区切りを入れて次のレイアウトに進む
            GrayDivider(modifier = Modifier.padding(top = 19.dp, bottom = 22.dp))
            G18SlideInHorizontally(
                value = animationState.isShowDetailImage.value,
                pop = animationState.isShowDetailScreenBottom.value
            ) {
                AllergenArea21(uiState = state)
            }
        }

        // 注記
        if (state.showAllergenArea) {
            // The notes depend only on showAllergenArea, so they appear even when specificAllergen
            // is null and its table is skipped.
            G18SlideInHorizontally(
                value = animationState.isShowDetailImage.value,
                pop = animationState.isShowDetailScreenBottom.value
            ) {
                NotesArea(strResMap = state.strResMap)
            }
            Spacer(modifier = Modifier.height(37.dp))
        }

        // お客様各位エリア
        if (state.showLiquorConfirmArea && state.liquorSalesManagerSign != null) {
            G18SlideInHorizontally(
                value = animationState.isShowDetailImage.value,
                pop = animationState.isShowDetailScreenBottom.value
            ) {
                // The sign is only shown when showLiquorConfirmArea is set and
                // liquorSalesManagerSign is non-null; the strings CS_G18_053 to CS_G18_058 are
                // passed positionally, so their order must match LiquorSalesManagerSign's
                // parameters.
                LiquorSalesManagerSign(
                    state.liquorSalesManagerSign!!,
                    state.getStrRes(StringResourceG18.CS_G18_053),
                    state.getStrRes(StringResourceG18.CS_G18_054),
                    state.getStrRes(StringResourceG18.CS_G18_055),
                    state.getStrRes(StringResourceG18.CS_G18_056),
                    state.getStrRes(StringResourceG18.CS_G18_057),
                    state.getStrRes(StringResourceG18.CS_G18_058),
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
        }

        // たばこに関する表明
        if (state.showCigaretteArea) {
            // Gated only by showCigaretteArea; the subtitle and message come straight from the
            // state, not from the string map.
            G18SlideInHorizontally(
                value = animationState.isShowDetailImage.value,
                pop = animationState.isShowDetailScreenBottom.value
            ) {
                // タバコ購入に関する留意
                NoteOnPurchasingCigarettes(
                    title = state.getStrRes(StringResourceG18.CS_G18_059),
                    subTitle = state.noteOnPurchasingCigarettesTitle,
                    message = state.noteOnPurchasingCigarettesMessage
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }

    GrayDivider(thickness = dividerHeight)

    // The recommendation and browsed shelves are only composed once isShowDetailScreenBottom has
    // been set by the timed effect above.
    if (animationState.isShowDetailScreenBottom.value) {
        // おすすめ商品エリア
        RecommendGoodsArea(
            strResMap = state.strResMap,
            maxGoodsCount = state.maxGoodsCount,
            division8LoadingState = state.recommendGoodsListDivision8LoadingState,
            division9LoadingState = state.recommendGoodsListDivision9LoadingState,
            recommendGoodsListDivision8 = state.recommendGoodsListDivision8,
            recommendGoodsListDivision9 = state.recommendGoodsListDivision9,
            onClickAnotherGoods = onClickAnotherGoods,
            onClickRecommendFavorite = onClickRecommendFavorite,
            onClickGoodsRowCartButton = onClickGoodsRowCartButton
        )

        // 最近閲覧した商品
        BrowsedGoodsArea(
            strResMap = state.strResMap,
            maxGoodsCount = state.maxGoodsCount,
            browsedGoodsListLoadingState = state.browsedGoodsListLoadingState,
            browsedGoodsList = state.browsedGoodsList,
            onClickAnotherGoods = onClickAnotherGoods,
            onClickRecommendFavorite = onClickRecommendFavorite,
            onClickGoodsRowCartButton = onClickGoodsRowCartButton
        )

        // The trailing 20 dp gap is added only when at least one of the three lists has items;
        // when all are empty the screen ends at the 3 dp divider.
        if (state.recommendGoodsListDivision8.isNotEmpty()
            || state.recommendGoodsListDivision9.isNotEmpty()
            || state.browsedGoodsList.isNotEmpty()
        ) {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

// 全角、半角が混ざったmessageから装飾された文字列を生成する
private fun combineMessage(message: String): ArrayList<String> {
    // '、'で分割
    val splitList = message.split("、")

    // Splits message on the full-width comma and concatenates the pieces with no separator until a
    // piece starting with "(" appears. That piece closes the current result entry as builder text
    // plus the comma plus the piece. If the last piece does not start with "(", a final entry
    // ending in the full-width period is added. Example: "A、B" gives ["AB。"], and "A、(a)" gives
    // ["A、(a)"] with no period.
    val resultStringList = ArrayList<String>()
    val fullWidthStringBuilder = StringBuilder()
    var lastMatchHalfWidth = false
    splitList.forEach {
        // 半角から始まっているなら全角でのフリガナを付けたくないので、次に全角が来ていたとしても最終文字列に追加しない
        if (it.startsWith("(")) {
            // Records that the last entry already ended with a "(" piece, so the end-of-input step
            // adds no period.
            lastMatchHalfWidth = true
            resultStringList += "$fullWidthStringBuilder、$it"
            fullWidthStringBuilder.clear()
        } else {
            // The first piece after a "(" piece first flushes the builder, which is empty after
            // the clear above, as a separate entry, then starts a new builder run with this piece.
            if (lastMatchHalfWidth) {
                resultStringList += "$fullWidthStringBuilder、"
                fullWidthStringBuilder.clear()
                fullWidthStringBuilder.append(it)
                lastMatchHalfWidth = false
            } else {
                fullWidthStringBuilder.append(it)
            }
        }
    }
    // An empty message splits into one empty piece, so the result is a single period entry.
    if (lastMatchHalfWidth.not()) {
        resultStringList += "$fullWidthStringBuilder。"
    }

    return resultStringList
}


/**
 * Lays out the labels, the name, the CS_G18_001 text, the prices and the CS_G18_010 text inside an
 * 18 dp horizontal padding, each in its own slide-in.
 */
@Composable
private fun GoodsInformationArea(
    goods: GoodsPanelData,
    sevenNowPrice: String,
    recommendYen: String,
    recommendTaxInPrefix: String,
    recommendTaxInSuffix: String,
    discountYen: String,
    discountTaxInPrefix: String,
    discountTaxInSuffix: String,
    cigaretteSuffix: String,
    description1: String,
    animationState: G18AnimationTransitionState
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(20.dp))
        // The delays grow from 300 to 800 ms down the column (label 300, name 500, price text 600,
        // prices 700, description 800), so the items slide in one after another from top to
        // bottom.
        G18SlideInHorizontally(
            value = animationState.isShowDetailImage.value,
            pop = animationState.isShowDetailScreenBottom.value,
            delayMillis = 300) {
            GoodsNewAndDiscountLabel(
                showNewLabel = goods.isNewArrival,
                showDiscountLabel = goods.isDiscount
            )
        }
        // The 12 dp gap under the labels is only added when either the new-arrival flag or the
        // discount flag is set.
        if (goods.isNewArrival || goods.isDiscount) {
            Spacer(Modifier.height(12.dp))
        }

        //商品名

        G18SlideInHorizontally(
            value = animationState.isShowDetailImage.value,
            pop = animationState.isShowDetailScreenBottom.value,
            delayMillis = 500) {
            // The name is capped at three lines of 30 dp line height.
            BoldText(
                text = goods.name.name,
                fontSize = 20.dp,
                lineHeight = 30.dp,
                maxLines = 3
            )
        }


        //セブンナウ価格
        G18SlideInHorizontally(
            value = animationState.isShowDetailImage.value,
            pop = animationState.isShowDetailScreenBottom.value,
            delayMillis = 600) {
            TextByDp(
                text = sevenNowPrice,
                modifier = Modifier.padding(top = 28.dp, bottom = 11.dp),
                fontSize = 11.dp
            )
        }

        // 値段

        G18SlideInHorizontally(
            value = animationState.isShowDetailImage.value,
            pop = animationState.isShowDetailScreenBottom.value,
            delayMillis = 700) {
            PriceArea(
                goods,
                recommendYen,
                recommendTaxInPrefix,
                recommendTaxInSuffix,
                discountYen,
                discountTaxInPrefix,
                discountTaxInSuffix,
                cigaretteSuffix
            )
        }
        Spacer(Modifier.height(16.dp))


        //説明
        G18SlideInHorizontally(
            value = animationState.isShowDetailImage.value,
            pop = animationState.isShowDetailScreenBottom.value,
            delayMillis = 800) {
            TextByDp(
                text = description1,
                fontSize = 10.dp,
                lineHeight = 15.dp
            )
        }
        Spacer(Modifier.height(38.dp))
    }
}

/**
 * Full-width LightGray line; fillMaxWidth is chained after the caller's modifier, so callers only
 * need to pass padding, and the thickness defaults to 1 dp.
 */
@Composable
private fun GrayDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
) {
    Divider(
        modifier = modifier.fillMaxWidth(),
        color = LightGray,
        thickness = thickness
    )
}


// Price area of the goods panel: a cigarette price, the recommended and discounted
// prices side by side, or the regular price with its tax-included amount.
@Composable
private fun PriceArea(
    goodsData: GoodsPanelData,
    recommendYen: String,
    recommendTaxInPrefix: String,
    recommendTaxInSuffix: String,
    discountYen: String,
    discountTaxInPrefix: String,
    discountTaxInSuffix: String,
    cigaretteSuffix: String,
) {
    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        // Cigarettes are checked first, so a discounted cigarette still uses the single cigarette
        // price and not the two-row discount layout.
        when {
            goodsData.isCigarette -> {

                // Prefers the discounted tax-in price and falls back to the regular one; if both
                // are null, nothing is drawn in this branch.
                val price = goodsData.discountedTaxInPrice ?: goodsData.taxInPrice
                val termPrice = price?.let { it.withComma }
                termPrice?.let {
                    BoldText(
                        text = "$it$cigaretteSuffix",
                        fontSize = 20.dp,
                        letterSpacingDefault = letterSpacing4Price
                    )
                }
            }
            goodsData.isDiscount -> {
                // Discounted goods show two rows: the regular tax-ex and tax-in prices struck
                // through in gray, then the discounted pair in red. Each text is drawn only when
                // its own price is non-null.
                Column {
                    Row {
                        val termPrice = goodsData.taxExPrice?.let { it.withComma }
                        termPrice?.let {
                            BoldText(
                                text = "$it$recommendYen",
                                color = Color.Gray,
                                fontSize = 14.dp,
                                letterSpacingDefault = letterSpacing4Price,
                                style = TextStyle(textDecoration = TextDecoration.LineThrough)
                            )
                        }
                        // Tax-in amounts use withTwoDecimalPlacesOrInt while tax-ex amounts use
                        // withComma, and the same split applies in every branch.
                        val price = goodsData.taxInPrice?.let { it.withTwoDecimalPlacesOrInt }
                        price?.let {
                            TextByDp(
                                text = "$recommendTaxInPrefix$it$recommendTaxInSuffix",
                                color = Color.Gray,
                                fontSize = 12.dp,
                                letterSpacingDefault = letterSpacing4Price,
                                style = TextStyle(textDecoration = TextDecoration.LineThrough)
                            )
                        }
                    }
                    Row {
                        val taxExPrice = goodsData.discountedTaxExPrice?.let { it.withComma }
                        taxExPrice?.let {
                            BoldText(
                                text = "$it$discountYen",
                                color = Color.Red,
                                fontSize = 14.dp,
                                letterSpacingDefault = letterSpacing4Price
                            )
                        }
                        val taxInPrice = goodsData.discountedTaxInPrice?.let { it.withTwoDecimalPlacesOrInt }
                        taxInPrice?.let {
                            TextByDp(
                                text = "$discountTaxInPrefix$it$discountTaxInSuffix",
                                color = Color.Red,
                                fontSize = 12.dp,
                                letterSpacingDefault = letterSpacing4Price
                            )
                        }
                    }
                }
            }
            else -> {
                // Non-discounted goods still prefer discountedTaxExPrice when it is set; for
                // example, with discountedTaxExPrice null and taxExPrice set, taxExPrice is shown.
                val price = goodsData.discountedTaxExPrice ?: goodsData.taxExPrice
                val termPrice = price?.let { it.withComma }
                // The recommendYen suffix is drawn only together with a tax-ex price; if that is
                // null, neither appears, but the tax-in text below can still be shown.
                if (termPrice != null) {
                    BoldText(
                        text = termPrice,
                        fontSize = 20.dp,
                        letterSpacingDefault = letterSpacing4Price
                    )
                    BoldText(
                        text = recommendYen,
                        fontSize = 14.dp,
                        letterSpacingDefault = letterSpacing4Price
                    )
                }
                // The tax-in line is chosen independently of the tax-ex line, again preferring the
                // discounted value.
                val taxInPrice = goodsData.discountedTaxInPrice ?: goodsData.taxInPrice
                val taxInPriceWithTerm = taxInPrice?.let {
                    val taxInPriceStr = taxInPrice.withTwoDecimalPlacesOrInt
                    "$recommendTaxInPrefix$taxInPriceStr$recommendTaxInSuffix"
                }
                taxInPriceWithTerm?.let {
                    TextByDp(
                        text = it,
                        fontSize = 12.dp,
                        letterSpacingDefault = letterSpacing4Price
                    )
                }
            }
        }
    }
}


/**
 * Renders up to two recommendation shelves, Division8 and then Division9. Each has its own loading
 * state and list, so one can show the animation while the other shows goods.
 */
@Composable
private fun RecommendGoodsArea(
    // 文字列リソースのマップ
    strResMap: Map<StringResource, String>,
    // 商品棚の最大商品数
    maxGoodsCount: Int,
    // おすすめ商品(商品区分8)のローディング状態
    division8LoadingState: LoadingListState,
    // おすすめ商品(商品区分9)のローディング状態
    division9LoadingState: LoadingListState,
    // おすすめ商品(商品区分8)商品リスト
    recommendGoodsListDivision8: List<GoodsPanelData>,
    // おすすめ商品(商品区分9)商品リスト
    recommendGoodsListDivision9: List<GoodsPanelData>,
    // 関連商品リストの商品名タップ時のイベント
    onClickAnotherGoods: (StageId, G18ScreenParam) -> Unit,
    // 「お気に入りアイコン」押下時のイベント
    onClickRecommendFavorite: (String, StageId, Boolean) -> Unit,
    // カートボタン押下時のイベント
    onClickGoodsRowCartButton: (
        data: GoodsPanelData,
        stageId: StageId
    ) -> Unit
) {
    // おすすめ商品(商品区分8)の商品棚
    if (division8LoadingState == LoadingListState.Loading) {
        // As in BrowsedGoodsArea, loading takes priority over list contents, and an empty list
        // that is not loading draws nothing.
        LoadingAnimation()
    } else if (!recommendGoodsListDivision8.isEmpty()) {
        val goodsRowData = GoodsRowData(
            goodsShelfTitle = GoodsShelfTitle.Division8,
            goodsList = recommendGoodsListDivision8
        )
        // Division8 taps, favorite toggles and cart presses are all tagged
        // StageId.RECOMMEND_CATEGORY. This shelf uses a fixed 37 dp top padding, while Division9
        // below uses 47 minus goodsPanelBottomPadding.
        GoodsRow(
            goodsRowData = goodsRowData,
            maxGoodsCount = maxGoodsCount,
            strResMap = strResMap,
            onClickGoods = { onClickAnotherGoods(StageId.RECOMMEND_CATEGORY, it) },
            onClickFavoriteButton = { goodsCode, isFavorite ->
                onClickRecommendFavorite(
                    goodsCode,
                    StageId.RECOMMEND_CATEGORY,
                    isFavorite
                )
            },
            onClickCartButton = { goodsPanelData -> onClickGoodsRowCartButton(goodsPanelData, StageId.RECOMMEND_CATEGORY) },
            modifier = Modifier.padding(top = 37.dp),
            titleHorizontalPadding = 18.dp
        )
    }

    // おすすめ商品(商品区分9)の商品棚
    if (division9LoadingState == LoadingListState.Loading) {
        LoadingAnimation()
    } else if (!recommendGoodsListDivision9.isEmpty()) {
        val goodsRowData = GoodsRowData(
            goodsShelfTitle = GoodsShelfTitle.Division9,
            goodsList = recommendGoodsListDivision9
        )
        // Division9 events are tagged StageId.RECOMMEND_TREND; otherwise this shelf is built like
        // Division8.
        GoodsRow(
            goodsRowData = goodsRowData,
            maxGoodsCount = maxGoodsCount,
            strResMap = strResMap,
            onClickGoods = { onClickAnotherGoods(StageId.RECOMMEND_TREND, it) },
            onClickFavoriteButton = { goodsCode, isFavorite ->
                onClickRecommendFavorite(
                    goodsCode,
                    StageId.RECOMMEND_TREND,
                    isFavorite
                )
            },
            onClickCartButton = { goodsPanelData -> onClickGoodsRowCartButton(goodsPanelData, StageId.RECOMMEND_TREND) },
            modifier = Modifier.padding(top = (47 - goodsPanelBottomPadding).dp),
            titleHorizontalPadding = 18.dp
        )
    }
}

// 画面イベントに応じたダイアログを表示する
@Composable
internal fun ShowG18UIiEvent(
    state: G18GoodsDetailScreenState,
    event: G18ScreenEvent.Dialog,
    onDismiss: () -> Unit,
    g89Navigator: G89Navigator,
    navigateToG04: (G04ScreenParam) -> Unit
) {
    // Exactly one dialog is composed per event; most branches pass onDismiss straight through so
    // the caller can clear the event.
    when (event) {
        // The date-of-birth dialog also gets the fixed deeplink value, a way to navigate to G04,
        // and the common navigator; its API errors are routed to state.onApiError.
        G18ScreenEvent.ShowDateOfBirthRegistrationDialog ->
            jp.co.sellalix.netcvs.customer.feature.error.G86DateOfBirthRegistrationDialog(
                onDismiss = onDismiss,
                deeplink = "goodsdetail_userinfo",
                navigateToG04 = navigateToG04,
                onApiError = { e -> state.onApiError(e) },
                commonNavigator = g89Navigator.commonNavigator,
            )
        is G18ScreenEvent.ShowCigaretteSubtotalOverDialog ->
            G86CigaretteSubtotalOverDialog(
                max = event.max,
                onDismiss = onDismiss
            )
        is G18ScreenEvent.ShowSubtotalOverMaxPriceDialog ->
            G86SubtotalOverMaxPriceDialog(
                max = event.max,
                onDismiss = onDismiss
            )
        G18ScreenEvent.FavoriteRegistrationExceeded -> {
            jp.co.sellalix.netcvs.customer.feature.error.G86FavoriteRegistrationExceededDialog(
                onDismiss = onDismiss
            )
        }

        G18ScreenEvent.G89LoginGuideDialog -> {
            // onShowG89Dialog is called from composition before the dialog is emitted.
            state.onShowG89Dialog()
            G89LoginInductionDialog(
                navigation = g89Navigator,
                from = ToG89From.Other
            ) {
                // On dismissal the state is told first through onDismissG89Dialog, then the
                // caller's onDismiss clears the event.
                state.onDismissG89Dialog()
                onDismiss()
            }
        }

        is G18ScreenEvent.G86BadRequestErrorDialog -> {
            jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorDialog(
                error = event.error,
                dismiss = onDismiss
            )
        }
    }
}
