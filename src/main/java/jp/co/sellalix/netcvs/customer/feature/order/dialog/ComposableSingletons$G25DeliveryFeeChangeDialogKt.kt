package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ClassName", "UNCHECKED_CAST")
internal object `ComposableSingletons$G25DeliveryFeeChangeDialogKt` {
    /**
     * A single instance, created in init and shared by all callers.
     */
    internal var lambda_1: Function2<Composer, Int, Unit>
    init {
        // Passes null for all three text arguments, plus empty callbacks, so the dialog can show
        // but not react.
        lambda_1 = composableLambdaInstance(998516624,
            false) { composer: Composer, changed: Int ->
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) != 2 || !composer.skipping) G25DeliveryFeeChangeDialog(null,
                    null,
                    null,
                    {},
                    {},
                    false,
                    composer,
                    224256,
                    7,
                )
                else composer.skipToGroupEnd()
            } as Function2<Composer, Int, Unit>
    }
}
