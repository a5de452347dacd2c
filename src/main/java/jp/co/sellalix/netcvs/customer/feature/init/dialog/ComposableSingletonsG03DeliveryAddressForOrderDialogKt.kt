/*
 * Keeps one composable lambda, created once with the object, that shows the dialog asking for a
 * delivery address at order time with the G03 string map.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG03Map

/**
 *  ご注文時のお届け先住所設定を依頼するダイアログ
 */
object ComposableSingletonsG03DeliveryAddressForOrderDialogKt {
    /**
     * The lone button handler and back-key handler are empty, so no press triggers any action.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G03DeliveryAddressForOrderDialog(
            strResMap = previewStringResourceG03Map,
            onPressBackKey = {},
            onClick = {},
            shouldPlayAnimation = false,
        )
    }
}
