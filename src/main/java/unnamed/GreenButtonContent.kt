/*
 * Lays out one full-width green button inside a padded, centred row. The button's label is the
 * CS_G24_036 string from uiState, and the button is wired to the back-click callback.
 */
package unnamed

import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.feature.order.G24CartFixUiState
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG24

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun GreenButtonContent(
    onHistoryBackClick: () -> Unit,
    uiState: G24CartFixUiState,
) {
    Row(
        modifier = Modifier.padding(vertical = 16.dp, horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Modifier order matters: fillMaxWidth and the 45dp height apply first, and the 12dp
        // padding then insets the content within that width. Together with the Row's own 12dp, the
        // button content starts 24dp from the Row's outer edges.
        GreenButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .padding(horizontal = 12.dp),
            onClick = onHistoryBackClick,
            text = uiState.getStrRes(StringResourceG24.CS_G24_036),
        )
    }
}
