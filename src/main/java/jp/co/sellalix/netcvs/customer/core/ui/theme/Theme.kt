/*
 * Applies the app's Material theme with one light palette (Green primary, Orange secondary) and
 * the custom typography and shapes; lightColors fills every unset color with Material's light
 * defaults.
 */
package jp.co.sellalix.netcvs.customer.core.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColorPalette = lightColors(
    primary = Green,
    secondary = Orange,
    error = Color.Red,
    onSecondary = Color.White
)

@Composable
fun SevenNowTheme(content: @Composable () -> Unit) {
    val colors = LightColorPalette

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
