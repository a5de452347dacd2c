package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ClassName", "UNCHECKED_CAST")
internal object `ComposableSingletons$G21UseCouponFixedProcessErrorDialogKt` {
    /**
     * One shared instance, built once when the object initializes, so every use gets the same
     * lambda.
     */
    internal var lambda_1: Function2<Composer, Int, Unit>
    init {
        // Renders the dialog with fixed text and empty callbacks, so its buttons have no effect.
        lambda_1 = composableLambdaInstance(-1673614028,
            false) { composer: Composer, changed: Int ->
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) != 2 || !composer.skipping) G21UseCouponFixedProcessErrorDialog(
                    "申し訳ございません。\n混み合っている為、\nご注文できませんでした。\n再度ご注文をお願いします。",
                    "閉じる",
                    {},
                    {},
                    false,
                    composer,
                    28086,
                    0,
                )
                else composer.skipToGroupEnd()
            } as Function2<Composer, Int, Unit>
    }
}
