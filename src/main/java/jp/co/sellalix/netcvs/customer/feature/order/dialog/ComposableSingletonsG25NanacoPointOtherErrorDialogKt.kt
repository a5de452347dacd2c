package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composer
import v0.b_2

object ComposableSingletonsG25NanacoPointOtherErrorDialogKt {
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> =
        b_2.c(
            -2092715238,
            { composer: Composer, changed: Int ->
                // Nothing to redraw when the inputs are unchanged
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The trailing 7 (binary 111) marks the first three parameters as defaulted,
                    // so they take their declared defaults instead of these nulls.
                    G25NanacoPointErrorOtherDialog(null, null, null, {}, {}, false, composer, 224256, 7)
                }
            },
            false
        )

    fun `getLambda_1$feature_order_release`(): Function2<Composer, Int, Unit> {
        return lambda_1
    }
}
