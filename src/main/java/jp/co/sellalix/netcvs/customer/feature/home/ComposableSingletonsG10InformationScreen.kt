/*
 * Holds one composable lambda for the information tab that only emits BottomAppBarSpacer,
 * reserving room for the toolbar.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer

internal object ComposableSingletonsG10InformationScreen {

    /**
     * ツールバー用のスペース 情報タブ
     */
    val lambda1: @Composable () -> Unit = {
        BottomAppBarSpacer()
    }
}
