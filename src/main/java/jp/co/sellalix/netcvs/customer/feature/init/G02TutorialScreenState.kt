/*
 * Holds the tutorial screen's non-UI logic. It exposes the view model's state to Compose and moves
 * the shared pager one page back or forward on the given coroutine scope.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 遷移やフローなどUI以外のロジックを持ったクラスです
 */
class G02TutorialScreenState(
    val viewModel: G02TutorialViewModel,
    private val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
) {

    @Composable
    fun getUiState(): G02TutorialState {
        // Collecting inside a composable makes the caller recompose whenever the view model emits
        // a new state.
        return viewModel.uiState.collectAsState().value
    }

    /**
     * Jumps without animation. The launched Job is returned, so callers may cancel or join it.
     */
    fun scrollToPreviousPage() = coroutineScope.launch {
        pagerState.scrollToPage(pagerState.currentPage - 1)
    }

    fun animateScrollToNextPage() = coroutineScope.launch {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }

}
