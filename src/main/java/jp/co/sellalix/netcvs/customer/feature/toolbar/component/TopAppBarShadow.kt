/*
 * Wraps a top bar: it sets the status bar style from statusBarDarkMode, then stacks the caller's
 * content in a Column. When showShadow is true, a fading shadow strip is added below the content.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.SetUpStatusBar

@Composable
fun TopAppBarLayout(
    showShadow: Boolean = true,
    statusBarDarkMode: Boolean = false,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    SetUpStatusBar(statusBarDarkMode)
    Column(
        modifier = modifier
    ) {
        content()
        // The shadow is drawn after the content, so in the Column it sits directly below the bar.
        if (showShadow) {
            TopAppBarShadow()
        }
    }
}

@Composable
fun TopAppBarShadow() {
    // The Divider's own colour is transparent, so only the background gradient shows: 15% black at
    // the top fading to fully clear across its 5dp height.
    Divider(
        modifier = Modifier
            .background(
                Brush.verticalGradient(
                    listOf(Color.Black.copy(alpha = 0.15f), Color.Black.copy(alpha = 0f))
                )
            ),
        color = Color.Transparent,
        thickness = 5.dp
    )
}
