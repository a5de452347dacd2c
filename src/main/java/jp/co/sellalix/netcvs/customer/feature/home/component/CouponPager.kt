/*
 * Shows coupons in an auto-scrolling, looping horizontal pager with a page indicator below it. One
 * LoopingPagerState drives both, so the indicator follows the page the pager shows. Each page
 * looks up its coupon by the index the pager passes in and renders it with the label texts
 * supplied by the caller.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.CouponData
import jp.co.sellalix.netcvs.customer.core.ui.BlackPagerIndicator
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalAutoScrollLoopingPager
import jp.co.sellalix.netcvs.customer.core.ui.LoopingPagerState
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

@Composable
fun CouponPager(
    loopingPagerState: LoopingPagerState,
    items: List<CouponData>,
    effectiveDateLabel: String,
    effectiveDateSuffix: String,
    availablePeriodOfTimeLabel: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalAutoScrollLoopingPager(
            state = loopingPagerState,
            pageSpacing = 10.dp,
            verticalAlignment = Alignment.Top,
        ) { index ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Leading gap before the currently shown page when there is more than one page
                if (loopingPagerState.superficialPageCount != 1 && index == loopingPagerState.currentPage) {
                    // With several pages, only the current page gets this 7dp gap, so the offset
                    // moves as the pager advances; when superficialPageCount is 1, no gap is
                    // added.
                    Spacer(Modifier.width(7.dp))
                }
                // items must hold an entry for every index the pager can pass, because this lookup
                // reads the list directly and an index past its end would throw.
                val data = items[index]
                // With a single item, the coupon is inset 34dp on each side; otherwise it fills
                // the page width with no horizontal padding. The 10dp page spacing and the leading
                // gap then separate the cards.
                Coupon(
                    data = data,
                    effectiveDateLabel = effectiveDateLabel,
                    effectiveDateSuffix = effectiveDateSuffix,
                    availablePeriodOfTimeLabel = availablePeriodOfTimeLabel,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = if (items.size == 1) 34.dp else 0.dp),
                    19.dp,
                )
            }
        }

        // Shares loopingPagerState with the pager above, so its marked page tracks the same
        // current page; the top padding places it 11dp below the pager.
        BlackPagerIndicator(
            pagerState = loopingPagerState,
            modifier = Modifier.padding(top = 11.dp, bottom = 14.dp),
        )
    }
}

@Preview
@Composable
private fun PreviewCouponPager() =
    SevenNowTheme {
    }
