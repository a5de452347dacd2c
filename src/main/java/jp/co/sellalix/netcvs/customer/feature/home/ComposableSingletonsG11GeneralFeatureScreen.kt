/*
 * Holds one composable lambda with an empty body, which emits no content.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable

internal object ComposableSingletonsG11GeneralFeatureScreen {

    /**
     * 空のコンテンツ
     */
    val lambda1: @Composable () -> Unit = {
    }
}
