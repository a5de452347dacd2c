/*
 * Holds one composable lambda that shows the store change confirmation dialog with preview
 * strings, empty callbacks for dismiss and both buttons, and animation turned off.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable

internal object ComposableSingletonsG08StoreChangeConfirmationDialog {

    /**
     * 店舗変更確認ダイアログ
     */
    val lambda1: @Composable () -> Unit = {
        G08StoreChangeConfirmationDialog(
            strResMap = previewStringResourceG08Map,
            onDismiss = {},
            onClickPositive = {},
            onClickNegative = {},
            shouldPlayAnimation = false,
        )
    }
}
