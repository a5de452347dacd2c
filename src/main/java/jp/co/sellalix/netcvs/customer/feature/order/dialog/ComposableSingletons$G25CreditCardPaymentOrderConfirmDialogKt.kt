package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ClassName", "UNCHECKED_CAST")
internal object `ComposableSingletons$G25CreditCardPaymentOrderConfirmDialogKt` {
    /**
     * Built once in init and reused, so the lambda stays the same object across recompositions.
     */
    internal var lambda_1: Function2<Composer, Int, Unit>
    init {
        // Fixed question and button labels, with three empty callbacks, so either answer does
        // nothing.
        lambda_1 = composableLambdaInstance(1881506160,
            false) { composer: Composer, changed: Int ->
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) != 2 || !composer.skipping) G25CreditCardPaymentOrderConfirmDialog(
                    "注文を確定しますか？",
                    "いいえ",
                    "はい",
                    {},
                    {},
                    {},
                    false,
                    composer,
                    1797558,
                    0,
                )
                else composer.skipToGroupEnd()
            } as Function2<Composer, Int, Unit>
    }
}
