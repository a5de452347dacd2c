package unnamed

import e1.u0_2
import e1.z_2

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
    // The footer background uses shape u0_2.a. The back-click callback passes straight through to
    // the green button.
    FooterLayout(
        modifier = Modifier
            .background(
                color = z_2.g,
                shape = u0_2.a,
            ),
        content = {
            GreenButtonContent(onHistoryBackClick, uiState)
        },
    )
}
