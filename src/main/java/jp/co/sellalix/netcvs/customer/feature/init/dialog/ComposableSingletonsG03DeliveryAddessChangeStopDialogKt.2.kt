package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG03Map

/**
 * お届け先住所変更停止ダイアログ
 */
object ComposableSingletonsG03DeliveryAddessChangeStopDialogKt {
    /**
     * One shared instance held by this object, with preview strings, do-nothing callbacks and
     * isShown false.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G03DeliveryAddessChangeStopDialog(
            uiMessage = previewStringResourceG03Map,
            cancelButtonClick = {},
            okButtonClick = {},
            isShown = false,
        )
    }
}
