/*
 * Private composable lambda calling G05PublicCertificateAddressRegistrationDialog with
 * previewStringResourceG05Map, two no-op callbacks, then true and false.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG05Map

private val lambda: @Composable () -> Unit = {
    G05PublicCertificateAddressRegistrationDialog(previewStringResourceG05Map, {}, {}, true, false)
}
