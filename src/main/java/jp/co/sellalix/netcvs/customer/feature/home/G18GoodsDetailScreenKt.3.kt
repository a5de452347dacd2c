package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.DisplayGoodsImageInfo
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

@Composable
private fun NotesArea(strResMap: Map<StringResource, String>) {
    Column {
        Spacer(modifier = Modifier.size(12.dp))
        // Each row shows two resource strings side by side. The first is set with NoToSansJpText
        // and the second with TextByDp, both at the same 10dp size, spacing and line height so the
        // pair lines up.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Sizes here are passed in dp, not sp, as these text helpers expect.
            NoToSansJpText(
                text = getStrRes(strResMap, StringResourceG18.CS_G18_048),
                fontSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 15.dp
            )
            TextByDp(
                text = getStrRes(strResMap, StringResourceG18.CS_G18_049),
                textSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 15.dp
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            NoToSansJpText(
                text = getStrRes(strResMap, StringResourceG18.CS_G18_050),
                fontSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 15.dp
            )
            TextByDp(
                text = getStrRes(strResMap, StringResourceG18.CS_G18_051),
                textSize = 10.dp,
                letterSpacing = 0.5.dp,
                lineHeight = 15.dp
            )
        }
    }
}

@Composable
private fun NutrientArea(
    nutrientDisplayUnit: String,
    nutrientMessage: String,
    titlePrefix: String,
    titleSuffix: String
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The title is plain concatenation with no separator, so any spacing or brackets must live
        // in the prefix and suffix. For example, a prefix "(", a unit "100g" and a suffix ")" give
        // "(100g)". An empty unit leaves the prefix and suffix joined directly.
        BoldText(
            text = "$titlePrefix$nutrientDisplayUnit$titleSuffix",
            fontSize = 12.dp,
        )
        // Both detail areas keep a fixed 12dp gap between the bold title and its body.
        Spacer(modifier = Modifier.size(12.dp))
        TextByDp(
            text = nutrientMessage,
            textSize = 12.dp,
            lineHeight = 20.dp
        )
    }
}

@Composable
private fun OriginCountryArea(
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
            textSize = 12.dp
        )
    }
}

@Preview
@Composable
private fun PreviewG18GoodsDetailScreen() {
    val resources = previewStringResourceG18Map
    val item = previewGoodsDetailedInfo
    val screenState = LoadingListState.Found
    val similarGoods = previewGoodsPanelDataList
    // The captions are sample text for the preview only.
    val uiState = G18GoodsDetailUiState(
        resources = resources,
        currentGoods = item,
        similarGoodsList = similarGoods,
        similarGoodsListScreenState = screenState,
        priceCaption = "注文時の注意",
        availableCaption = "text text text"
    )

    SevenNowTheme {
        // All actions are no-op lambdas, so taps in the preview do nothing. goodsNext is a
        // zero-size Rect at the origin.
        G18GoodsDetailScreen(
            uiState = uiState,
            navigateToMainYouInfo = previewNoAction2,
            favoriteStarOnAction = {},
            favoriteStarRequestAddAction = {},
            changeSelectedImageAction = {},
            changeOrderedGoodsQuantityAction = {},
            navigateToGoodsDetailAction = {},
            goodsNext = Rect(0f, 0f, 0f, 0f),
            selectedImage = DisplayGoodsImageInfo(
                "",
                ImageAspectRatio.Square
            ),
            uiTransitionState = previewG18AnimationState
        )
    }
}
