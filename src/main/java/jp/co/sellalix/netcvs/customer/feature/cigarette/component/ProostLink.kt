/*
 * Shows a link-styled label: green, underlined 12dp text followed by a green external-link icon,
 * in one vertically centred row. Only the text responds to taps, calling the caller's action; the
 * icon is decorative. A private preview renders it with sample text and a no-op action.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

@Preview(showBackground = true)
@Composable
private fun Preview() {
    SevenNowTheme {
        ProostLink(
            text = "Link",
            action = {}
        )
    }
}

/**
 * The caller's modifier goes on the outer Row, so it sizes or positions the whole link.
 */
@Composable
fun ProostLink(
    text: String,
    action: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Padding comes before the click modifier, so the 8dp gap before the icon is not part of
        // the tap area.
        TextByDp(
            text = text,
            modifier = Modifier
                .padding(end = 8.dp)
                .noRippleSafeClickable { action() },
            fontSize = 12.dp,
            lineHeight = 24.dp,
            style = TextStyle(
                color = Green,
                textDecoration = TextDecoration.Underline
            )
        )
        // The icon has no click handler and a null content description, so accessibility services
        // skip it.
        Image(
            painter = painterResource(id = R.drawable.common_ic_externallink_green),
            contentDescription = null,
            alignment = Alignment.BottomEnd
        )
    }
}
