/*
 * Holds one sample composable that shows a navigate button with fixed text and an empty click
 * handler.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable

/**
 * サンプル値で[NavigateButton]を表示するComposable。
 */
internal object NavigateButtonComposables {
    val lambda1: @Composable () -> Unit = {
        NavigateButton(buttonText = "サンプル", onClick = {})
    }
}
