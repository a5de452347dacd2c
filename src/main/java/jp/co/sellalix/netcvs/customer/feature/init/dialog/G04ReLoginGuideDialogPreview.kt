/*
 * Private composable lambda calling G04ReLoginGuideDialog with literal texts, two no-op callbacks
 * and false.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

private val lambda: @Composable () -> Unit = {
    G04ReLoginGuideDialog("ログアウトしました。\n再度 ログインください。", "閉じる", "ログイン", {}, {}, false)
}
