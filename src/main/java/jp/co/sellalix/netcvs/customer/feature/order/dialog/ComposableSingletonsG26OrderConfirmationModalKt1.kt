package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composer
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG26Map

@JvmField
internal val lambda_1: Function2<Composer, Int, Unit> = { composer: Composer, changed: Int ->
    // Nothing to redraw when the inputs are unchanged
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // All arguments are given, so the default mask is 0. The three handlers are empty.
        G26CodePaymentDialog(previewStringResourceG26Map, {}, {}, {}, false, composer, 28088, 0)
    }
}
