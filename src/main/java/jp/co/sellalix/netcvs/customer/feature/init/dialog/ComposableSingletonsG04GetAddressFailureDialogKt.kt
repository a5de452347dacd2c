package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The key identifies this lambda's group. Changing it makes Compose treat the lambda as a new
 * group and drop its remembered state.
 */
object `ComposableSingletons$G04GetAddressFailureDialogKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 95320358,
        block = { composer: Composer, changed: Int ->
            // Skip when nothing has changed since the last composition
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Both click callbacks are empty, so tapping either button here has no effect.
                G04GetAddressFailureDialog(
                    message = "お届け先の住所が見つかりませんでした。\n再度お届け先を設定してください。",
                    cancelText = "閉じる",
                    onClickPositive = {
                    },
                    onClickCancel = {
                    },
                    onDismissRequest = false,
                    composer,
                    28086,
                    0
                )
            }
        },
        tracked = false
    ) as (Composer, Int) -> Unit
}
