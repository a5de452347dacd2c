/*
 * Renders a top bar title by passing it to TextByDp as bold, centered text with a 16.dp font size;
 * the color defaults to Green and the caller's modifier is forwarded unchanged.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import androidx.compose.ui.unit.dp

/**
 * 上部のタイトル
 *
 * @param title String
 * @param textColor Color
 * @param modifier
 */
@Composable
fun TopBarTitle(title: String, textColor: Color = Green, modifier: Modifier = Modifier) = TextByDp(
    modifier = modifier,
    text = title,
    color = textColor,
    fontSize = 16.dp,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.Center,
)

/**
 * Design-time preview of a sample title in the default Green color.
 */
@Preview
@Composable
fun PreviewTopBarTitle() {
    TopBarTitle(title = "タイトル")
}
