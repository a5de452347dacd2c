/*
 * Builds the version screen's state holder once. The view model and initializer are resolved on
 * every call, but remember has no keys, so it keeps the first holder and ignores later values.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG34VersionInfoState(commonNavigator: CommonNavigator): G34VersionInfoState {
    val viewModel: G34VersionInfoViewModel = hiltViewModel()
    val screenStateInitializer = initializer(commonNavigator)
    return remember {
        G34VersionInfoState(
            viewModel = viewModel,
            initializer = screenStateInitializer
        )
    }
}
