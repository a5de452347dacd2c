/*
 * Shows G07DeliveryAddressChangeGuideDialog with the G07 preview string map.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction0
import jp.co.sellalix.netcvs.customer.feature.home.previewStringResourceG07Map

internal object ComposableSingletonsG07DeliveryAddressChangeGuideDialogKt {
    /**
     * shouldPlayAnimation is false, so the dialog is drawn without its animation. Events go to
     * previewNoAction0 as consumeUiEvent.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G07DeliveryAddressChangeGuideDialog(
            strResMap = previewStringResourceG07Map,
            consumeUiEvent = previewNoAction0,
            shouldPlayAnimation = false
        )
    }
}
