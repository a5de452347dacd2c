/*
 * Draws a red warning balloon: a rounded red body holding centered white text, stacked in a column
 * above a small red triangle centered under it. The caller's modifier applies only to the outer
 * column. The body's width is first pinned to its content's minimum intrinsic width, so the
 * fillMaxWidth after it has only that fixed width to fill.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.White

/**
 * Shows the balloon inside the app theme so it renders with the theme's defaults.
 */
@Composable
private fun Preview(text: String) {
    SevenNowTheme {
        WarningBalloon(text)
    }
}

@Composable
fun WarningBalloon(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .fillMaxWidth()
                .background(Red, RoundedCornerShape(4.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // The text gets 4 dp of side padding and 7 dp above and below, which sets the body's
            // size around it.
            TextByDp(
                text = text,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 7.dp),
                color = White,
                fontSize = 11.dp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
        }
        // Downward-pointing triangle below the balloon body
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(16.dp)
                .height(8.dp)
                .clip(GenericShape { size, _ ->
                    lineTo(size.width, 0f)
                    // The path starts at the top-left corner, runs to the top-right, down to the
                    // bottom middle, and back, giving a downward tip; at 16 by 8 dp the tip sits 8
                    // dp across and 8 dp down.
                    lineTo(size.width - size.width / 2, size.height)
                    lineTo(0f, 0f)
                })
                .background(Red)
        )
    }
}
