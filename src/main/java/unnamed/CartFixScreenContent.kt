/*
 * Renders the cart-fix screen as only its bottom bar, handing the back-click callback straight to
 * it.
 */
package unnamed

import jp.co.sellalix.netcvs.customer.feature.order.G24CartFixUiState

import androidx.compose.runtime.Composable

@Composable
fun CartFixScreenContent(
    uiState: G24CartFixUiState,
    onHistoryBackClick: () -> Unit,
) {
    CartFixBottomBar(
        state = uiState,
        onClick = onHistoryBackClick,
    )
}
