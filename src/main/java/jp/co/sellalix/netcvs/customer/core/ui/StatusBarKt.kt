/*
 * Puts the current activity into edge-to-edge mode with a transparent status bar whose icon style
 * follows the isDarkMode argument, not the system theme. If the composition's context is not a
 * ComponentActivity, nothing is changed.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import android.content.res.Resources
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun SetUpStatusBar(isDarkMode: Boolean) {
    val context = LocalContext.current
    (context as? ComponentActivity)?.also { activity ->
        val defaultStatusDetector: (Resources) -> Boolean = remember(isDarkMode) { { _: Resources -> isDarkMode } }
        // Navigation bar keeps the library's default style
        activity.enableEdgeToEdge(
            statusBarStyle =
            SystemBarStyle.auto(
                darkScrim = Color.TRANSPARENT,
                lightScrim = Color.TRANSPARENT,
                detectDarkMode = defaultStatusDetector
            )
        )
    }
}
