package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A single shared instance keyed for Compose. Changing the key resets any state held in its group.
 */
object `ComposableSingletons$G04InformationRequestErrorDialogKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -387016780,
        block = { composer: Composer, changed: Int ->
            // Skip when nothing has changed since the last composition
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Three separate texts are passed here, and both callbacks do nothing.
                G04InformationRequestErrorDialog(
                    informationMessage = "情報を取得できませんでした。",
                    cancelText = "再読み込みをしてください。",
                    positiveText = "OK",
                    onClickPositive = {
                    },
                    onClickCancel = {
                    },
                    onDismissRequest = false,
                    composer,
                    224694,
                    0
                )
            }
        },
        tracked = false
    ) as (Composer, Int) -> Unit
}
