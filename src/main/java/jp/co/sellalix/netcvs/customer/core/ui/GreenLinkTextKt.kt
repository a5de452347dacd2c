/*
 * Shows a clickable bold text in the theme's primary color, together with a preview of it.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material.MaterialTheme
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import androidx.compose.ui.unit.dp

@Composable
fun GreenLinkText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The click modifier is added after the caller's modifier in the chain, and 12.dp is passed as
    // BoldText's fourth positional argument.
    BoldText(
        text = text,
        modifier = modifier.noRippleSafeClickable { onClick() },
        color = MaterialTheme.colors.primary,
        12.dp
    )
}

/**
 * The preview renders inside SevenNowTheme so that MaterialTheme.colors.primary resolves, and its
 * click does nothing.
 */
@Preview
@Composable
fun PreviewGreenLinkText() {
    SevenNowTheme {
        GreenLinkText(
            text = "リンクテキストの表示",
            onClick = {}
        )
    }
}
