/*
 * Holds one composable lambda that renders G03AddressEditDialog with its texts taken from the
 * shared previewStringResourceG03Map. The back key and both buttons do nothing, and animation is
 * off.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG03Map

object ComposableSingletonsG03AddressEditDialogKt {
    // Preview content: address arguments left at their defaults
    internal val lambda_1: @Composable () -> Unit = @Composable {
        G03AddressEditDialog(
            previewStringResourceG03Map,
            onPressBackKey = {},
            onClickPositive = {},
            onClickNegative = {},
            shouldPlayAnimation = false
        )
    }
}
