package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composer
import v0.b_2

object ComposableSingletonsG25OrderCancelDialogKt {
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> =
        b_2.c(
            1603454032,
            { composer: Composer, changed: Int ->
                // Nothing to redraw when the inputs are unchanged
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The trailing 15 (binary 1111) marks the first four parameters as defaulted,
                    // so they take their declared defaults instead of these nulls.
                    G25OrderCancelDialog(null, null, null, null, {}, {}, {}, false, composer, 14376960, 15)
                }
            },
            false
        )

    fun `getLambda_1$feature_order_release`(): Function2<Composer, Int, Unit> {
        return lambda_1
    }
}
