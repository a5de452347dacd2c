/*
 * Private composable lambda calling G05PublicCertificateAddressChangeConfirmDialog with the
 * imported previewStringResourceG05Map, three no-op callbacks and false.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG05Map

private val lambda: @Composable () -> Unit = {
    G05PublicCertificateAddressChangeConfirmDialog(previewStringResourceG05Map, {}, {}, {}, false)
}
