/*
 * Exposes keyboard visibility as a State.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

@Composable
fun keyboardState(): State<Boolean> {
    // WindowInsetsがキーボードの表示状態を格納しています
    val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    // Any IME bottom inset above 0 pixels counts as visible; rememberUpdatedState keeps one State
    // object and refreshes its value on each recomposition.
    return rememberUpdatedState(isImeVisible)
}
