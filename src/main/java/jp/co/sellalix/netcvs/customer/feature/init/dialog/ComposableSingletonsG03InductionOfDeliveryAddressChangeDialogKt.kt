/*
 * Stores a single composable lambda that renders the dialog guiding the user to change or newly
 * set a delivery address, using shared G03 strings.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG03Map

/**
 * お届け先住所変更、新規住所設定誘導確認ダイアログ
 */
object ComposableSingletonsG03InductionOfDeliveryAddressChangeDialogKt {
    /**
     * Animation is turned off and every callback is empty, so only the dialog's layout and text
     * matter here.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G03InductionOfDeliveryAddressChangeDialog(
            strResMap = previewStringResourceG03Map,
            onPressBackKey = {},
            onClick = {},
            shouldPlayAnimation = false,
        )
    }
}
