package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ClassName", "UNCHECKED_CAST")
internal object `ComposableSingletons$G25CodePaymentOrderConfirmDialogKt` {
    /**
     * Assigned once in init. Callers read this field instead of building a new lambda on each
     * composition.
     */
    internal var lambda_1: Function2<Composer, Int, Unit>
    init {
        // Fixed title, body and button labels, with three empty callbacks, so none of the buttons
        // does anything.
        lambda_1 = composableLambdaInstance(702737840,
            false) { composer: Composer, changed: Int ->
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) != 2 || !composer.skipping) G25CodePaymentOrderConfirmDialog(
                    "注文を確定しますか？",
                    "決済画面に移動しますので、\nそのままお待ちください。",
                    "いいえ",
                    "はい",
                    {},
                    {},
                    {},
                    false,
                    composer,
                    14380470,
                    0,
                )
                else composer.skipToGroupEnd()
            } as Function2<Composer, Int, Unit>
    }
}
