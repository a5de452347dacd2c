/*
 * Shows one coupon at a time in an orange 30dp bar, with left and right arrows for moving between
 * coupons. The component holds no state: the caller owns the current index, receives the requested
 * index through couponIndexChange and must recompose with the new value. Tapping the coupon text
 * calls onClick, while each arrow calls couponIndexChange with the neighbouring index. The caller
 * must keep couponCurrentIndex within the list's bounds.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange

/**
 * Shared by the row and both arrow slots so that the arrows fill the full bar height, and public
 * so callers can reserve the same space.
 */
val BottomCouponAreaHeight = 30.dp

/**
 * Arrows only request a change of one step, so the index changes only when the caller applies it.
 */
@Composable
fun BottomCouponArea(
    couponList: List<String>,
    couponSuffix: String,
    onClick: () -> Unit,
    couponIndexChange: (index: Int) -> Unit,
    couponCurrentIndex: Int,
    modifier: Modifier = Modifier,
) {
    // An empty list draws nothing and also avoids indexing into the list below.
    if (couponList.isEmpty()) return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(BottomCouponAreaHeight)
            .background(Orange),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Left arrow slot keeps its size even when the first coupon is shown
        Box(
            modifier = Modifier.size(24.dp, BottomCouponAreaHeight),
        ) {
            // The arrow is hidden at the first coupon, so the left arrow never requests an index
            // below zero.
            if (couponCurrentIndex != 0) {
                Icon(
                    painter = painterResource(R.drawable.common_ic_arrow_left_white),
                    contentDescription = null,
                    modifier = Modifier
                        .noRippleSafeClickable { couponIndexChange(couponCurrentIndex - 1) }
                        .fillMaxHeight()
                        .padding(
                            start = 12.dp,
                            top = 10.dp,
                            bottom = 10.dp
                        ),
                    tint = Color.White
                )
            }
        }
        // The weight takes whatever width the two 24dp slots leave, so the text stays centred. For
        // example, "test2" with the suffix becomes one underlined line, and longer text ends in an
        // ellipsis.
        TextByDp(
            text = couponList[couponCurrentIndex] + couponSuffix,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp)
                .noRippleSafeClickable { onClick() },
            color = Color.White,
            fontSize = 12.dp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TextStyle(textDecoration = TextDecoration.Underline)
        )
        // Right arrow slot keeps its size even when the last coupon is shown
        Box(
            modifier = Modifier.size(24.dp, BottomCouponAreaHeight),
        ) {
            // With a single coupon, index 0 equals size - 1, so both arrows are hidden.
            if (couponCurrentIndex != couponList.size - 1) {
                Icon(
                    painter = painterResource(R.drawable.common_ic_arrow_right_white),
                    contentDescription = null,
                    modifier = Modifier
                        .noRippleSafeClickable { couponIndexChange(couponCurrentIndex + 1) }
                        .fillMaxHeight()
                        .padding(
                            top = 10.dp,
                            end = 12.dp,
                            bottom = 10.dp
                        ),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * The long first entry shows ellipsis truncation, and index 0 shows only the right arrow.
 */
@Preview
@Composable
private fun PreviewBottomCouponArea() {
    BottomCouponArea(
        couponList = listOf(
            "１２３４５６７８９１０１１２３４５６７８９１０１２３４５６７８９",
            "test2"
        ),
        couponSuffix = "クーポン配布中！",
        onClick = { },
        couponIndexChange = { },
        couponCurrentIndex = 0,
    )
}
