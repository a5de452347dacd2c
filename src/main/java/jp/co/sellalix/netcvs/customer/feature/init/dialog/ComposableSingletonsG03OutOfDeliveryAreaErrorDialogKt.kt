/*
 * Holds one reusable composable lambda that shows the out-of-delivery-area error dialog, fed by
 * the same G03 string map as the other dialogs.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG03Map

/**
 * お届け先範囲外ダイアログ
 */
object ComposableSingletonsG03OutOfDeliveryAreaErrorDialogKt {
    /**
     * Button and back-key handlers are no-ops, and animation is disabled.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G03OutOfDeliveryAreaErrorDialog(
            strResMap = previewStringResourceG03Map,
            onPressBackKey = {},
            onClick = {},
            shouldPlayAnimation = false,
        )
    }
}
