package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

/**
 * One reusable lambda. Its key must stay unchanged for Compose to keep matching the same group.
 */
object ComposableSingletonsG04InfoRequestFailureReLoginDialogKt {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: @Composable () -> Unit = @Composable {
            // Skip when nothing has changed since the last composition
                // The callbacks are no-ops, so this instance only renders the dialog.
                G04InfoRequestFailureReLoginDialog(
                    dialogMessage = "サービス利用停止中です。\n再度お届け先を設定の上、\nマイページからログインを行い、\nサービスを利用再開してください。",
                    buttonText = "OK",
                    onPressBackKey = {
                    },
                    onClick = {
                    },
                    shouldPlayAnimation = false,
                )
        }
}
