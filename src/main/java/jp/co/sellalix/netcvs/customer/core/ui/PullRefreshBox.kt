/*
 * Wraps content in a Box that starts onRefresh on a pull-down gesture and overlays a top-centered
 * progress indicator. The caller owns the refreshing flag and must clear it when loading ends.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The pull-refresh APIs are experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // Pull progress survives recomposition, while refreshing and onRefresh are passed in again
    // each time.
    val state = rememberPullRefreshState(refreshing, onRefresh = onRefresh)
    Box(modifier = Modifier.pullRefresh(state)) {
        content()
        // Emitted after content, so it draws on top of it.
        PullRefreshIndicator(
            refreshing,
            state,
            Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.colors.primary
        )
    }
}
