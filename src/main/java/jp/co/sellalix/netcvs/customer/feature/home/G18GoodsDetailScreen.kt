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

/**
 * Shows a heading, the sub specific allergen table, and a right-aligned note below it. All labels
 * come from the screen's string resources.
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
        // The !! throws if goodsDetail is null, so this area must only be composed once the goods
        // detail is loaded.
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
 * Same layout as AllergenArea21, but for the specific allergen table, with slightly larger gaps
 * (13 dp and 10 dp).
 */
@Composable
private fun AllergenArea7(uiState: G18GoodsDetailUiState) {
    Column {
        BoldText(text = uiState.getStrRes(StringResourceG18.CS_G18_044), fontSize = 12.dp, letterSpacing = 0.6.dp)
        Spacer(modifier = Modifier.height(13.dp))
        // Same rule as AllergenArea21: goodsDetail must be non-null here.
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
    // Order matters: Loading is checked first, so the animation shows even when an earlier list is
    // still held. An empty list draws nothing at all, not even padding.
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

            // Top padding is 47 minus goodsPanelBottomPadding. If that padding ever exceeded 47,
            // the value would go negative and Modifier.padding would throw, since Compose rejects
            // negative padding.
            val goodsPanelTopPaddingDp = 47 - goodsPanelBottomPadding
            // Every click handler below tags its event with StageId.RECOMMEND_HISTORY, whichever
            // callback it goes to.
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
 * Draws a full-width light gray box with a bold title above a message.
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
