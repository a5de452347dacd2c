/*
 * Maps a very large pager's page index onto a smaller visible page count.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

/**
 * With superficialPageCount 3, pager page 1073741824 maps to 1 and 1073741822 maps to 2, because
 * Kotlin's mod stays non-negative for a positive divisor.
 */
@OptIn(ExperimentalFoundationApi::class)
data class LoopingPagerState(
    val superficialPageCount: Int,
    val initialPage: Int,
    val pagerState: PagerState
) {
    // ページャーの中央ページ(1073741823)を起点に、表示上のページ番号へ変換する
    val currentPage: Int
        get() = (pagerState.currentPage - 1073741823).mod(superficialPageCount)

    val currentPageOffsetFraction: Float
        get() = pagerState.currentPageOffsetFraction
}
