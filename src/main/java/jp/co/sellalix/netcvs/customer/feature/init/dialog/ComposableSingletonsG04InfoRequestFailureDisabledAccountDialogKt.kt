package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

/**
 * The same pattern as the other dialog singletons: one lambda stored under a fixed key.
 */
object ComposableSingletonsG04InfoRequestFailureDisabledAccountDialogKt {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: @Composable () -> Unit = @Composable {
            // Skip when nothing has changed since the last composition
                // The embedded newline characters set the line breaks explicitly rather than
                // leaving wrapping to layout.
                G04InfoRequestFailureDisabledAccountDialog(
                    dialogMessage = "このアカウントは使用できません。\n再度お届け先を設定の上、\nマイページから会員登録を\n行ってください。",
                    buttonText = "OK",
                    onPressBackKey = {
                    },
                    onClick = {
                    },
                    shouldPlayAnimation = false,
                )
        }
}
