/*
 * Creates the tutorial screen state once per composition and adds a pager check that tells whether
 * the user is still on the first page.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberG02TutorialScreenState(
    model: G02TutorialViewModel = hiltViewModel(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    pagerState: PagerState
): G02TutorialScreenState {
    // remember has no keys, so the first instance is kept and later changes to the arguments are
    // ignored.
    return remember {
        G02TutorialScreenState(model, coroutineScope, pagerState)
    }
}

fun PagerState.isPositionBeforeSecondPage(): Boolean {
    // For example, page 1 with offset -0.3 is a drag back toward page 0, so it still counts as
    // before the second page.
    return currentPage == 0 || (currentPage == 1 && currentPageOffsetFraction < 0f)
}
