package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.order.getPreviewStringResourceG21Map

internal object ComposableSingletonsG21MemberInfoErrorDialogKt {
    /**
     * Renders the dialog with preview strings and two empty callbacks, so no action has any
     * effect.
     */
    internal val lambda1: @Composable () -> Unit = {
        G21MemberInfoErrorDialog(
            getPreviewStringResourceG21Map(),
            {},
            {},
            false
        )
    }
}
