/*
 * Typography that overrides only body1, using the default font family, normal weight and 16 sp;
 * every other Material text style keeps its library default.
 */
package jp.co.sellalix.netcvs.customer.core.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private val fontFamily = FontFamily.Default
private val fontWeight = FontWeight.Normal
private val fontSize = 16.sp

// Set of Material typography styles to start with
val Typography = Typography(
    body1 = TextStyle(
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        fontSize = fontSize
    )
)
