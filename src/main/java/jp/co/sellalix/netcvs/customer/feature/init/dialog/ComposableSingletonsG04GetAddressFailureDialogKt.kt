package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

/**
 * The key identifies this lambda's group. Changing it makes Compose treat the lambda as a new
 * group and drop its remembered state.
 */
object ComposableSingletonsG04GetAddressFailureDialogKt {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: @Composable () -> Unit = @Composable {
            // Skip when nothing has changed since the last composition
                // Both click callbacks are empty, so tapping either button here has no effect.
                G04GetAddressFailureDialog(
                    dialogMessage = "お届け先の住所が見つかりませんでした。\n再度お届け先を設定してください。",
                    buttonText = "閉じる",
                    onPressBackKey = {
                    },
                    onClick = {
                    },
                    shouldPlayAnimation = false,
                )
        }
}
