package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.feature.home.component.G18AnimationTransitionState
import jp.co.sellalix.netcvs.customer.feature.home.component.G18SlideInHorizontally
import kotlinx.coroutines.delay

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
    LaunchedEffect(animationState.isShowDetailImage().value, animationState.isShowDetailScreenBottom().value) {
        // The effect runs on first composition and again whenever either flag changes, and each
        // restart cancels the pending delay. The lower area therefore appears 1000 ms after the
        // last change. Setting it to true changes a key and restarts the effect once more, but
        // that run writes the same value, so it settles.
        delay(1000L)
        animationState.isShowDetailScreenBottom().value = true
    }

    // 商品名や価格やカート投入ボタンなどのエリアを表示
    state.goodsPanelData?.apply {

        // priceOver is CS_G18_009 followed by CS_G18_008, in that order.
        GoodsInformationArea(
            goodsPanelData = this,
            salesPriceLabel = state.getStrRes(StringResourceG18.CS_G18_001),
            standardPriceLabel = state.getStrRes(StringResourceG18.CS_G18_002),
            salesPriceUnitText = state.getStrRes(StringResourceG18.CS_G18_003),
            standardPriceUnitText = state.getStrRes(StringResourceG18.CS_G18_004),
            goButtonLabelText = state.getStrRes(StringResourceG18.CS_G18_005),
            unitNumberLabel = state.getStrRes(StringResourceG18.CS_G18_006),
            totalPriceLabel = state.getStrRes(StringResourceG18.CS_G18_007),
            priceOver = state.getStrRes(StringResourceG18.CS_G18_009) + state.getStrRes(StringResourceG18.CS_G18_008),
            priceDisplayUnit = state.getStrRes(StringResourceG18.CS_G18_010),
            animationState = animationState
        )
    }

    G18SlideInHorizontally(
        show0 = animationState.isShowDetailImage().value,
        show1 = animationState.isShowDetailScreenBottom().value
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

    // The full-width dividers above and below the detail column stop 3 dp short of the right edge.
    // Dividers inside the column use GrayDivider's 60 dp default.
    val dividerHeight = 3.dp
    GrayDivider(endIndent = dividerHeight)

    // Padding on an empty Spacer becomes its size, so this reserves 40 dp of height.
    Spacer(modifier = Modifier.padding(bottom = 40.dp))

    Column(modifier = Modifier.padding(horizontal = 18.dp)) {
        // 詳細画面表示
        state.goodsDetail?.goodsExplain?.let {
            if (it.isNotEmpty()) {
                // The divider after each section is outside the slide-in wrapper. It is drawn as
                // soon as the section's text is non-empty, while the text itself waits for the
                // animation flags.
                G18SlideInHorizontally(
                    show0 = animationState.isShowDetailImage().value,
                    show1 = animationState.isShowDetailScreenBottom().value
                ) {
                    TextByDp(text = it, modifier = Modifier.fillMaxWidth(), size = 12, lineHeight = 20.dp)
                }
                // 次のレイアウトと区切る線
                GrayDivider(modifier = Modifier.padding(top = 19.dp, bottom = 22.dp))
            }
        }

        // 栄養コード部分
        state.nutrientMessage?.let {
            if (it.isNotEmpty()) {
                G18SlideInHorizontally(
                    show0 = animationState.isShowDetailImage().value,
                    show1 = animationState.isShowDetailScreenBottom().value
                ) {
                    NutrientArea(
                        inputNutrientDisplayUnit = state.nutrientDisplayUnit,
                        nutrientMessage = it,
                        nutrientLabelText = state.getStrRes(StringResourceG18.CS_G18_011) + state.getStrRes(
                            StringResourceG18.CS_G18_012
                        ),
                        nutrientArea2KcalText = state.getStrRes(StringResourceG18.CS_G18_013),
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
                    show0 = animationState.isShowDetailImage().value,
                    show1 = animationState.isShowDetailScreenBottom().value
                ) {
                    MaterialArea(
                        materialLabelText = state.getStrRes(StringResourceG18.CS_G18_032),
                        materialText = it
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
                    show0 = animationState.isShowDetailImage().value,
                    show1 = animationState.isShowDetailScreenBottom().value
                ) {
                    OriginCountryArea(
                        originCountryLabelText = state.getStrRes(StringResourceG18.CS_G18_043),
                        originCountryText = it
                    )
                }
                // 次のレイアウトと区切る線
                GrayDivider(modifier = Modifier.padding(top = 19.dp, bottom = 22.dp))
            }
        }

        // アレルギー部分
        if (state.showAllergenArea && state.goodsDetail?.specificAllergen != null) {
            G18SlideInHorizontally(
                show0 = animationState.isShowDetailImage().value,
                show1 = animationState.isShowDetailScreenBottom().value
            ) {
                AllergenArea7(state = state)
            }
        }

        // Unlike the sections above, this divider comes before its area. It separates
        // AllergenArea7 from this area and is drawn only when this area is shown.
        if (state.showAllergenArea21 && state.goodsDetail?.subSpecificAllergen != null) {
            // 区切りを入れて次のレイアウトに進む
            GrayDivider(modifier = Modifier.padding(top = 19.dp, bottom = 22.dp))
            G18SlideInHorizontally(
                show0 = animationState.isShowDetailImage().value,
                show1 = animationState.isShowDetailScreenBottom().value
            ) {
                AllergenArea21(state = state)
            }
        }

        // 注記
        if (state.showAllergenArea) {
            G18SlideInHorizontally(
                show0 = animationState.isShowDetailImage().value,
                show1 = animationState.isShowDetailScreenBottom().value
            ) {
                NotesArea(strResMap = state.strResMap)
            }
            Spacer(modifier = Modifier.height(37.dp))
        }

        // お客様各位エリア
        if (state.showLiquorConfirmArea && state.liquorSalesManagerSign != null) {
            G18SlideInHorizontally(
                show0 = animationState.isShowDetailImage().value,
                show1 = animationState.isShowDetailScreenBottom().value
            ) {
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
            G18SlideInHorizontally(
                show0 = animationState.isShowDetailImage().value,
                show1 = animationState.isShowDetailScreenBottom().value
            ) {
                // タバコ購入に関する留意
                NoteOnPurchasingCigarettes(
                    cigaretteTabLabelText = state.getStrRes(StringResourceG18.CS_G18_059),
                    noteOnPurchasingCigarettesTitle = state.noteOnPurchasingCigarettesTitle,
                    noteOnPurchasingCigarettesMessage = state.noteOnPurchasingCigarettesMessage
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }

    GrayDivider(endIndent = dividerHeight)

    // The recommendation and browsing lists are not composed at all until the lower-area flag is
    // true, so they wait out the 1000 ms delay rather than only being hidden.
    if (animationState.isShowDetailScreenBottom().value) {
        // おすすめ商品エリア
        RecommendGoodsArea(
            strResMap = state.strResMap,
            maxGoodsCount = state.maxGoodsCount,
            recommendSp8LoadingListState = state.recommendGoodsListDivision8LoadingState,
            recommendSp9LoadingListState = state.recommendGoodsListDivision9LoadingState,
            innerRecommendSp8GoodsList = state.recommendGoodsListDivision8,
            innerRecommendSp9GoodsList = state.recommendGoodsListDivision9,
            onClickAnotherGoods = onClickAnotherGoods,
            onClickRecommendFavorite = onClickRecommendFavorite,
            onClickGoodsRowCartButton = onClickGoodsRowCartButton
        )

        // 最近閲覧した商品
        BrowsedGoodsArea(
            strResList = state.strResMap,
            maxGoodsCount = state.maxGoodsCount,
            browsedGoodsListLoadingState = state.browsedGoodsListLoadingState,
            browsedGoodsList = state.browsedGoodsList,
            onClickAnotherGoods = onClickAnotherGoods,
            onClickRecommendFavorite = onClickRecommendFavorite,
            onClickGoodsRowCartButton = onClickGoodsRowCartButton
        )

        // The 20 dp bottom space is added only when at least one of the three lists has items.
        if (state.recommendGoodsListDivision8.isNotEmpty()
            || state.recommendGoodsListDivision9.isNotEmpty()
            || state.browsedGoodsList.isNotEmpty()
        ) {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

@Composable
private fun AllergenArea7(
    state: G18GoodsDetailUiState
) {
    Column(
        modifier = Modifier.padding(horizontal = 40.dp)
            .padding(bottom = 16.dp)
    ) {
        TextByDp(
            text = state.getStrRes(StringResourceG18.CS_G18_040),
            letterSpacing = 11.sp,
            textColor = Color(ColorG18.COLOR_FONT_BLACK)
        )
        var insideModifier: Modifier = Modifier
        // Without the extra message the icons keep a 54 dp gap below them. With it the gap is 19
        // dp, and the message adds its own 24 dp below.
        insideModifier = if (state.additionalInformationMessage1 == null) {
            insideModifier.padding(bottom = 54.dp)
        } else {
            insideModifier.padding(bottom = 19.dp)
        }
        AllAllergenIcon(
            allAllergen = state.allAllergen,
            modifier = insideModifier.middleText()
        )
        state.additionalInformationMessage1?.let {
            TextByDp(
                text = it,
                modifier = Modifier.padding(bottom = 24.dp).middleText(),
                letterSpacing = 12.sp,
                size = 12.sp
            )
        }
    }
}

@Composable
private fun AllergenArea21(
    state: G18GoodsDetailUiState
) {
    Column(
        modifier = Modifier.padding(horizontal = 40.dp)
            .padding(top = 19.dp, bottom = 22.dp)
    ) {
        TextByDp(
            text = state.getStrRes(StringResourceG18.CS_G18_041),
            letterSpacing = 11.sp,
            textColor = Color(ColorG18.COLOR_FONT_BLACK)
        )
        TextByDp(
            text = state.getStrRes(StringResourceG18.CS_G18_042),
            textColor = Color(ColorG18.COLOR_FONT_GRAY),
            size = 12.sp
        )
        AllergenNameText3(allergenList = state.eightAllergenList, modifier = Modifier.middleText())
        var insideModifier: Modifier = Modifier
        // Same spacing rule as AllergenArea7: 54 dp below the icons when there is no message,
        // otherwise 19 dp plus the message's own 24 dp.
        insideModifier = if (state.additionalInformationMessage2 == null) {
            insideModifier.padding(bottom = 54.dp)
        } else {
            insideModifier.padding(bottom = 19.dp)
        }
        AllAllergenCandidatesIcon(
            allAllergenCandidates = state.allAllergenCandidates,
            modifier = insideModifier.middleText()
        )
        state.additionalInformationMessage2?.let {
            TextByDp(
                text = it,
                modifier = Modifier.padding(bottom = 24.dp).middleText(),
                letterSpacing = 12.sp,
                size = 12.sp
            )
        }
    }
}

@Composable
private fun MaterialArea(
    materialLabelText: String,
    materialText: String,
) {
    Column(
        modifier = Modifier.padding(horizontal = 40.dp)
            .fillMaxWidth()
    ) {
        TextByDp(
            text = materialLabelText,
            textColor = Color(ColorG18.COLOR_FONT_BLACK)
        )
        TextByDp(
            modifier = Modifier.padding(top = 10.dp),
            text = materialText,
            textColor = Color(ColorG18.COLOR_FONT_BLACK),
            size = 12.sp,
            letterSpacing = 12.sp
        )
    }
}

@Composable
private fun ConfirmArea(
    title: String,
    message: String,
) {
    Column(
        modifier = Modifier.padding(horizontal = 40.dp)
            .fillMaxWidth()
    ) {
        TextByDp(
            text = title,
            letterSpacing = 11.sp,
            textColor = Color(ColorG18.COLOR_RED)
        )
        TextByDp(
            modifier = Modifier.padding(top = 22.dp),
            text = message,
            letterSpacing = 12.sp,
            size = 12.sp,
            textColor = Color(ColorG18.COLOR_FONT_BLACK)
        )
    }
}

@Composable
private fun GrayDivider(modifier: Modifier = Modifier, endIndent: Dp = 60.dp) {
    // Padding is applied after fillMaxWidth, so the 6 dp bar is left-aligned and ends endIndent
    // short of the available width.
    HorizontalDivider(
        modifier = modifier.fillMaxWidth()
            .padding(end = endIndent),
        thickness = 6.dp,
        color = Color(ColorG18.COLOR_BASE_GRAY07)
    )
}

@Composable
private fun NutrientArea(
    inputNutrientDisplayUnit: String, // 100grなど
    nutrientMessage: String,
    nutrientLabelText: String, // 栄養成分
    nutrientArea2KcalText: String
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 40.dp)
    ) {

        // 栄養成分 と （100gあたり）
        Row {
            TextByDp(
                text = nutrientLabelText,
                textColor = Color(ColorG18.COLOR_FONT_BLACK)
            )
            TextByDp(
                modifier = Modifier.padding(start = 18.dp),
                text = inputNutrientDisplayUnit,
                textColor = Color(ColorG18.COLOR_DARK_GRAY),
                size = 12.sp
            )
        }

        // Only a two-element result is reformatted; any other size shows nutrientMessage
        // unchanged. For example, "a、(b)、(c)" gives ["a、(b)", "、(c)"], shown as "a、(b) 、(c)". But
        // "a、b" gives ["ab。"] and "a、(b)、c" gives ["a、(b)", "、", "c。"], so both keep the raw text.
        val nutrientCombineList = combineMessage(nutrientMessage)
        val formattedNutrientMessage = if (nutrientCombineList.size == 2) {
            nutrientCombineList[0] + " " + nutrientCombineList[1]
        } else {
            nutrientMessage
        }
        TextByDp(
            modifier = Modifier.padding(top = 10.dp),
            text = formattedNutrientMessage,
            textColor = Color(ColorG18.COLOR_FONT_BLACK),
            size = 12.sp,
            letterSpacing = 11.sp
        )

        TextByDp(
            text = nutrientArea2KcalText,
            modifier = Modifier.padding(top = 10.dp),
            textColor = Color(ColorG18.COLOR_FONT_BLACK),
            size = 12.sp,
            letterSpacing = 10.sp
        )
    }
}

// 全角、半角が混ざったmessageから装飾された文字列を生成する
private fun combineMessage(message: String): ArrayList<String> {
    // '、'で分割
    val splitList = message.split("、")

    // Pieces not starting with "(" are collected in the builder with no "、" between them, so "a、b"
    // becomes "ab". A piece starting with "(" emits the collected text, "、" and that piece as one
    // element. The first plain piece after it first emits the collected text plus "、" (just "、"
    // when the builder is empty), then starts a new run.
    val resultStringList = ArrayList<String>()
    val fullWidthStringBuilder = StringBuilder()
    var lastMatchHalfWidth = false
    splitList.forEach {
        // 半角から始まっているなら全角でのフリガナを付けたくないので、次に全角が来ていたとしても最終文字列に追加しない
        if (it.startsWith("(")) {
            lastMatchHalfWidth = true
            resultStringList += "$fullWidthStringBuilder、$it"
            fullWidthStringBuilder.clear()
        } else {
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
    // A trailing "。" is added only when the last piece did not start with "(". An empty message
    // splits to [""] and yields ["。"].
    if (lastMatchHalfWidth.not()) {
        resultStringList += "$fullWidthStringBuilder。"
    }

    return resultStringList
}
