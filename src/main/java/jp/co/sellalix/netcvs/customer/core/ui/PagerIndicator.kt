/*
 * Renders a centered row of circular dots for a pager, with one dot per page. The dot whose index
 * equals the current page uses the accent color, and the others use
 * SecondaryOutlinedButtonBorderColor. BlackPagerIndicator and GreenPagerIndicator adapt two
 * different pager state types to the shared PagerIndicator, choosing the count source, the accent
 * color and the dot size. The shared function draws nothing when there are fewer than two pages.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SecondaryOutlinedButtonBorderColor

/**
 * The count comes from superficialPageCount. If currentPage falls outside 0 until that count, no
 * dot is highlighted.
 */
@Composable
fun BlackPagerIndicator(
    pagerState: LoopingPagerState,
    modifier: Modifier = Modifier
) {
    PagerIndicator(
        pageCount = pagerState.superficialPageCount,
        currentPage = pagerState.currentPage,
        activeColor = Black,
        modifier = modifier,
    )
}

/**
 * Uses the theme's primary color and larger dots. An 8 dp dot with 6 dp padding on each side takes
 * 20 dp of width, compared with 14 dp for the defaults.
 */
@Composable
fun GreenPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    PagerIndicator(
        pageCount = pagerState.pageCount,
        currentPage = pagerState.currentPage,
        activeColor = MaterialTheme.colors.primary,
        modifier = modifier,
        horizontalPadding = 6.dp,
        indicatorSize = 8.dp,
    )
}

@Composable
internal fun PagerIndicator(
    pageCount: Int,
    currentPage: Int,
    activeColor: Color,
    modifier: Modifier,
    horizontalPadding: Dp = 4.dp,
    indicatorSize: Dp = 6.dp,
) {
    // With zero or one page nothing is composed, so the caller's modifier takes up no space
    // either.
    if (pageCount <= 1) return
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        repeat(pageCount) { i ->
            val color = if (currentPage == i) activeColor else SecondaryOutlinedButtonBorderColor
            // The padding comes before clip and background, so the gap stays unpainted and only
            // the inner circle is filled. size sets the diameter. With the defaults, three pages
            // give 3 × (4 + 6 + 4) = 42 dp of dots centered in the row.
            Box(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .clip(CircleShape)
                    .background(color)
                    .size(indicatorSize)
            )
        }
    }
}

@Composable
private fun Preview() {
    SevenNowTheme {

    }
}
