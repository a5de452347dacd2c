/*
 * Draws a compact outlined navigation button with a 1 dp border in the theme's primary color, a
 * fixed height that defaults to 30 dp, and a row holding an optional payment icon followed by a
 * label. The onClick callback goes straight to SafeClickableOutlinedButton. A preview renders the
 * button inside SevenNowTheme.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.SafeClickableOutlinedButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

@Composable
fun NavigateButton(
    buttonText: String,
    onClick: () -> Unit,
    paymentIcon: Painter? = null,
    height: Dp = 30.dp
) {
    val border = BorderStroke(1.dp, MaterialTheme.colors.primary)
    val modifier = Modifier.height(height)
    // Horizontal padding comes from the default button content padding, while top and bottom are
    // set to zero below, so the content keeps only side insets inside the fixed height.
    val start = ButtonDefaults.ContentPadding.calculateStartPadding(LayoutDirection.Ltr)
    val end = ButtonDefaults.ContentPadding.calculateEndPadding(LayoutDirection.Rtl)

    SafeClickableOutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = border,
        contentPadding = PaddingValues(start = start, top = 0.dp, end = end, bottom = 0.dp),
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // With no icon, neither the icon nor its 8 dp spacer is drawn, so the label starts
                // right at the start padding.
                paymentIcon?.let {
                    // Untinted so the payment icon keeps its own colors
                    Icon(
                        painter = it,
                        contentDescription = "PaymentMethodIcon",
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
                TextByDp(text = buttonText, fontSize = 12.dp)
            }
        }
    )
}

@Preview
@Composable
private fun PreviewNavigateButton() {
    SevenNowTheme {
        // Uses the default 30 dp height and no icon, so only the label shows.
        NavigateButton(
            buttonText = "全ビルドを変更",
            onClick = { }
        )
    }
}
