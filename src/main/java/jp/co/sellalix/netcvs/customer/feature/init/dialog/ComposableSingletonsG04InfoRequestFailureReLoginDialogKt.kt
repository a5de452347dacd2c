package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * One reusable lambda. Its key must stay unchanged for Compose to keep matching the same group.
 */
object `ComposableSingletons$G04InfoRequestFailureReLoginDialogKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1187577700,
        block = { composer: Composer, changed: Int ->
            // Skip when nothing has changed since the last composition
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The callbacks are no-ops, so this instance only renders the dialog.
                G04InfoRequestFailureReLoginDialog(
                    message = "サービス利用停止中です。\n再度お届け先を設定の上、\nマイページからログインを行い、\nサービスを利用再開してください。",
                    positiveText = "OK",
                    onClickPositive = {
                    },
                    onClickSub = {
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
