/*
 * Private composable lambda calling G05InformationRequestErrorDialog with the imported
 * previewStringResourceG05Map, two no-op callbacks and false.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG05Map

private val lambda: @Composable () -> Unit = {
    G05InformationRequestErrorDialog(previewStringResourceG05Map, {}, {}, false)
}
