package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The same pattern as the other dialog singletons: one lambda stored under a fixed key.
 */
object `ComposableSingletons$G04InfoRequestFailureDisabledAccountDialogKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1513339666,
        block = { composer: Composer, changed: Int ->
            // Skip when nothing has changed since the last composition
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The embedded newline characters set the line breaks explicitly rather than
                // leaving wrapping to layout.
                G04InfoRequestFailureDisabledAccountDialog(
                    message = "このアカウントは使用できません。\n再度お届け先を設定の上、\nマイページから会員登録を\n行ってください。",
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
