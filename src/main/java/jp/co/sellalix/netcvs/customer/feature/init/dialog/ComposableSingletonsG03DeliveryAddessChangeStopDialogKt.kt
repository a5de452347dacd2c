package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG03Map

object `ComposableSingletons$G03DeliveryAddessChangeStopDialogKt` {
    // Preview content: address arguments left at their defaults
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // The close and OK handlers are no-ops, so tapping either button leaves this preview
        // unchanged.
        G03DeliveryAddressChangeStopDialog(
            previewStringResourceG03Map,
            onClickClose = {},
            onClickOk = {},
            isEditable = false
        )
    }
}
