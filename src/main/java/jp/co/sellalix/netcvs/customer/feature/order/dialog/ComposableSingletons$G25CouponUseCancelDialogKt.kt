package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ClassName", "UNCHECKED_CAST")
internal object `ComposableSingletons$G25CouponUseCancelDialogKt` {
    /**
     * A single instance, created in init and shared by every caller.
     */
    internal var lambda_1: Function2<Composer, Int, Unit>
    init {
        // All three text arguments are null and both callbacks are empty, so the dialog reacts to
        // no input.
        lambda_1 = composableLambdaInstance(1005956680,
            false) { composer: Composer, changed: Int ->
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) != 2 || !composer.skipping) G25CouponUseCancelDialog(null,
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
