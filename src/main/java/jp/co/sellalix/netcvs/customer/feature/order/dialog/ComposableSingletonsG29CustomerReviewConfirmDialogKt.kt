/*
 * Holds one parameterless composable lambda that renders G29CustomerReviewConfirmDialog with the
 * default values of three StringResourceG29 entries, previewNoAction0 for all three callbacks, and
 * false as the last argument.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG29

internal object ComposableSingletonsG29CustomerReviewConfirmDialogKt {
    //region Lambda composables
    internal val `lambda-1`: @Composable () -> Unit = {
        G29CustomerReviewConfirmDialog(
            StringResourceG29.CS_G29_005.defaultValue,
            StringResourceG29.CS_G29_006.defaultValue,
            StringResourceG29.CS_G29_007.defaultValue,
            previewNoAction0,
            previewNoAction0,
            previewNoAction0,
            false,
        )
    }
    //endregion
}
