package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.GoodsNewAndDiscountLabel
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.home.component.G18AnimationTransitionState
import jp.co.sellalix.netcvs.customer.feature.home.component.G18SlideInHorizontally

/**
 * The price and description strings arrive already built. This function only lays them out and
 * animates them.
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
        // Each row uses the same two animation flags but a larger delay (300, 500, 600, 700, 800
        // ms), so the rows slide in one after another from the top down. Keep the delays
        // increasing in layout order when adding a row.
        G18SlideInHorizontally(
            displayImageAlpha = animationState.isShowDetailImage.value,
            displayScreenAnim = animationState.isShowDetailScreenBottom.value,
            delayMillis = 300) {
            GoodsNewAndDiscountLabel(
                showNewLabel = goods.isNewArrival,
                showDiscountLabel = goods.isDiscount
            )
        }
        // The 12dp gap is added only when at least one label flag is set. With neither flag set,
        // the name follows the 20dp top spacer directly.
        if (goods.isNewArrival || goods.isDiscount) {
            Spacer(Modifier.height(12.dp))
        }

        //商品名

        G18SlideInHorizontally(
            displayImageAlpha = animationState.isShowDetailImage.value,
            displayScreenAnim = animationState.isShowDetailScreenBottom.value,
            delayMillis = 500) {
            // At most 3 lines at a 30dp line height, so the name takes up to 90dp.
            BoldText(
                text = goods.name.name,
                fontSize = 20,
                lineHeight = 30.dp,
                maxLines = 3
            )
        }


        //セブンナウ価格
        G18SlideInHorizontally(
            displayImageAlpha = animationState.isShowDetailImage.value,
            displayScreenAnim = animationState.isShowDetailScreenBottom.value,
            delayMillis = 600) {
            TextByDp(
                text = sevenNowPrice,
                modifier = Modifier.padding(top = 28.dp, bottom = 11.dp),
                fontSize = 11.dp
            )
        }

        // 値段

        G18SlideInHorizontally(
            displayImageAlpha = animationState.isShowDetailImage.value,
            displayScreenAnim = animationState.isShowDetailScreenBottom.value,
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
            displayImageAlpha = animationState.isShowDetailImage.value,
            displayScreenAnim = animationState.isShowDetailScreenBottom.value,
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

@Composable
private fun GrayDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
) {
    // fillMaxWidth is chained after the caller's modifier, so the divider always spans the full
    // width.
    Divider(
        modifier = modifier.fillMaxWidth(),
        color = LightGray,
        thickness = thickness
    )
}
