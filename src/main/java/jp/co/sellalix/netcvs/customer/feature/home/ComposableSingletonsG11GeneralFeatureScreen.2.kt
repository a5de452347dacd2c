/*
 * Holds one composable lambda that shows the fixed text "GeneralFeatureScreen" inside an
 * AppContainer nested in a ScreenContainer.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * G11 一般機能画面で使うコンポーザブルラムダ
 */
object ComposableSingletonsG11GeneralFeatureScreen {

    @JvmField
    internal var lambda1: @Composable () -> Unit = {
        ScreenContainer {
            AppContainer {
                Text(text = "GeneralFeatureScreen")
            }
        }
    }
}
