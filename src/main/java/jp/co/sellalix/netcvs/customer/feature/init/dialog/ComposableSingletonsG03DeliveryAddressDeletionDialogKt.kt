/*
 * Holds one composable lambda that draws the delivery address deletion dialog with fixed inputs;
 * because it is an object property, the same instance is reused on every read.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG03Map

/**
 * お届け先住所削除ダイアログ
 */
object ComposableSingletonsG03DeliveryAddressDeletionDialogKt {
    /**
     * Both buttons and the back key are wired to empty lambdas, so any interaction does nothing
     * here.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G03DeliveryAddressDeletionDialog(
            strResMap = previewStringResourceG03Map,
            onPressBackKey = {},
            onClickPositive = {},
            onClickNegative = {},
            shouldPlayAnimation = false,
        )
    }
}
