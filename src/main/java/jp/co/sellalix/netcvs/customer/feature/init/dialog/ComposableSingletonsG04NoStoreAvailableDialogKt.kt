package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

/**
 * The object holds one lambda that every composition reuses.
 */
object ComposableSingletonsG04NoStoreAvailableDialogKt {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: @Composable () -> Unit = @Composable {
            // Skip when nothing has changed since the last composition
                // Title, message and both button texts are fixed strings, and the callbacks are
                // empty, so nothing here reacts to input.
                G04NoStoreAvailableDialog(
                    dialogMessage1 = "申し訳ございません",
                    dialogMessage2 = "ご指定の場所は\n配送エリア外となります。",
                    dialogMessage3 = "配送エリア拡大までお待ちください。",
                    buttonText = "OK",
                    onPressBackKey = {
                    },
                    onClick = {
                    },
                    shouldPlayAnimation = false,
                )
        }
}
