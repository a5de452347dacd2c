/*
 * Renders G21CodePaymentDialog with its strings taken from previewStringResourceG21Map rather than
 * literals, all three callbacks empty and shouldPlayAnimation set to false.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG21Map

@Composable
fun G21CodePaymentDialogPreview() {
    G21CodePaymentDialog(
        strResMap = previewStringResourceG21Map,
        onPressBackKey = { },
        onClickNegative = { },
        onClickPositive = { },
        shouldPlayAnimation = false,
    )
}
