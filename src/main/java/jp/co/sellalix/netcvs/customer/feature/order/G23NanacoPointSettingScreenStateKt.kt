/*
 * Builds the nanaco point setting screen state in composition, with a Hilt view model by default.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG23NanacoPointSettingScreenState(
    model: G23NanacoPointSettingViewModel = hiltViewModel(),
    navigate: G23NanacoPointSettingScreenNavigate,
    commonNavigator: CommonNavigator
): G23NanacoPointSettingScreenState {
    val screenStateInitializer = initializer(commonNavigator)
    // Because remember has no keys, the state and its init-time work are created once; later
    // arguments are ignored.
    return remember {
        G23NanacoPointSettingScreenState(
            model,
            navigate,
            screenStateInitializer
        )
    }
}
