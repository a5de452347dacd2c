/*
 * Draws a skip control as one row: white label text, a 10dp gap and a white right-arrow icon,
 * centred vertically at a fixed 45dp height. The whole row is clickable through
 * noRippleSafeClickable, and a preview renders it with a sample label on a white background.
 */
package jp.co.sellalix.netcvs.customer.feature.init.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFFL)
@Composable
fun PreviewSkipTextButton() {
    SkipTextButton(
        text = "スキップ",
        onClick = {}
    )
}

@Composable
fun SkipTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The click modifier sits on the Row itself, after the height, so a tap anywhere on the text,
    // the gap or the icon calls onClick.
    Row(
        modifier = modifier
            .height(45.dp)
            .noRippleSafeClickable(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // TextByDp takes its font size as a Dp value, here 12.dp, rather than an sp value.
        TextByDp(
            text = text,
            color = Color.White,
            fontSize = 12.dp
        )
        Spacer(modifier = Modifier.width(10.dp))
        Icon(
            painter = painterResource(id = R.drawable.common_ic_arrow_right_white),
            contentDescription = "skip",
            tint = Color.White
        )
    }
}
