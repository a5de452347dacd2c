package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The object holds one lambda that every composition reuses.
 */
object `ComposableSingletons$G04NoStoreAvailableDialogKt` {
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 385695704,
        block = { composer: Composer, changed: Int ->
            // Skip when nothing has changed since the last composition
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Title, message and both button texts are fixed strings, and the callbacks are
                // empty, so nothing here reacts to input.
                G04NoStoreAvailableDialog(
                    title = "申し訳ございません",
                    message = "ご指定の場所は\n配送エリア外となります。",
                    cancelText = "配送エリア拡大までお待ちください。",
                    positiveText = "OK",
                    onClickPositive = {
                    },
                    onClickCancel = {
                    },
                    onDismissRequest = false,
                    composer,
                    1797558,
                    0
                )
            }
        },
        tracked = false
    ) as (Composer, Int) -> Unit
}
