/*
 * Builds the cart-fix footer as a white FooterLayout whose only content is GreenButtonContent, so
 * the footer holds a single back button. uiState is used only to look up that button's label.
 */
package unnamed

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color

import jp.co.sellalix.netcvs.customer.feature.order.G24CartFixUiState
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.FooterLayout

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun FooterContent(
    onHistoryBackClick: () -> Unit,
    uiState: G24CartFixUiState,
) {
    // The footer background uses RectangleShape. The back-click callback passes straight through to
    // the green button.
    FooterLayout(
        modifier = Modifier
            .background(
                color = Color.White,
                shape = RectangleShape,
            ),
        content = {
            GreenButtonContent(onHistoryBackClick, uiState)
        },
    )
}
