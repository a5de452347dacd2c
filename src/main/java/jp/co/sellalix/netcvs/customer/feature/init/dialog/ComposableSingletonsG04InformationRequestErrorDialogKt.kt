package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

/**
 * A single shared instance keyed for Compose. Changing the key resets any state held in its group.
 */
object ComposableSingletonsG04InformationRequestErrorDialogKt {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: @Composable () -> Unit = @Composable {
            // Skip when nothing has changed since the last composition
                // Three separate texts are passed here, and both callbacks do nothing.
                G04InformationRequestErrorDialog(
                    dialogMessage1 = "情報を取得できませんでした。",
                    dialogMessage2 = "再読み込みをしてください。",
                    buttonText = "OK",
                    onPressBackKey = {
                    },
                    onClick = {
                    },
                    shouldPlayAnimation = false,
                )
        }
}
