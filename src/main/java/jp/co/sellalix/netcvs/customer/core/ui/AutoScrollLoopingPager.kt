/*
 * Makes a horizontal pager loop by giving it Int.MAX_VALUE pages and mapping each index back onto
 * the displayed pages. rememberLoopingPagerState starts the pager at Int.MAX_VALUE / 2 plus an
 * offset. HorizontalAutoScrollLoopingPager maps indices from that same center. AutoScroller moves
 * it forward one page per interval.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun HorizontalAutoScrollLoopingPager(
    state: LoopingPagerState,
    modifier: Modifier = Modifier,
    durationMillis: Int = 4000,
    contentHorizontalPadding: Dp? = null,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable (superficialPage: Int) -> Unit,
) {
    // With one displayed page, the content is shown alone, with no pager and no auto scroll.
    if (state.superficialPageCount == 1) {
        return content(0)
    }
    AutoScroller(state.pagerState, durationMillis)
    BoxWithConstraints(modifier.fillMaxWidth()) {
        val contentPadding = if (contentHorizontalPadding != null) {
            PaddingValues(horizontal = contentHorizontalPadding)
        } else {
            PaddingValues(start = 10.dp, end = 58.dp)
        }
        HorizontalPager(
            state = state.pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding,
            pageSpacing = pageSpacing,
            verticalAlignment = verticalAlignment,
        ) { page ->
            // ページャーの中央を起点として、ページャーのインデックスを表示上のページ番号に変換する
            val superficialPage = (page - Int.MAX_VALUE / 2).mod(state.superficialPageCount)
            // With 3 displayed pages, index Int.MAX_VALUE / 2 - 1 gives (-1).mod(3) = 2, because
            // mod stays non-negative where % would give -1.
            content(superficialPage)
        }
    }
}

@Composable
fun AutoScroller(pagerState: PagerState, durationMillis: Int) {
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the loop starts once and ignores later durationMillis changes.
    LaunchedEffect(Unit) {
        scope.launch {
            // 最初の待ち
            delay(durationMillis.toLong())
            while (true) {
                // While a scroll such as a user drag is running, this step is skipped so the jump
                // does not cut it off.
                if (!pagerState.isScrollInProgress) {
                    // 次のページへ
                    pagerState.scrollToPage(pagerState.currentPage + 1)
                }
                // 次のページへいくまでの待ち
                delay(durationMillis.toLong())
            }
        }
    }
}

@Composable
fun rememberLoopingPagerState(
    initialPage: Int,
    initialPageOffset: Int = 0,
): LoopingPagerState {
    // Starting mid-range leaves about a billion pages each way, so swiping seldom reaches an end.
    val pagerState = rememberPagerState(
        initialPage = Int.MAX_VALUE / 2 + initialPageOffset,
        pageCount = { Int.MAX_VALUE },
    )
    return LoopingPagerState(initialPage, initialPageOffset, pagerState)
}
