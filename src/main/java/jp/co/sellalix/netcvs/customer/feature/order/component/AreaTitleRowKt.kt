/*
 * Lays out caller-supplied content in a full-width row with a solid rectangular background, 16dp
 * padding on every side and vertical centering. Callers can change the horizontal arrangement and
 * the background color, which default to Start and AreaLightGray.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray

@Composable
internal fun AreaTitleRow(
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    background: Color = AreaLightGray,
    content: @Composable () -> Unit,
) {
    // Background comes before padding in the chain, so the color also fills the 16dp padded
    // margin, not just the content area.
    Row(
        modifier = Modifier
            .background(background, RectangleShape)
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

@Composable
private fun Preview() {
    // Uses both defaults, so the sample text sits at the start on AreaLightGray.
    AreaTitleRow {
        Text("テストタイトル")
    }
}
