/*
 * Builds and remembers the G32 notification settings state for a composable. It creates the dialog
 * MutableState and gets the Hilt view model from the current ViewModelStoreOwner, calling error if
 * there is none. It also builds the common initializer from the navigator, then wraps all three in
 * one state object.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * [G32NotificationSettingsState] を生成して保持
 */
@Composable
fun rememberG32NotificationSettingsState(
    commonNavigator: CommonNavigator,
): G32NotificationSettingsState {
    // ダイアログ
    val showDialog = remember { mutableStateOf<G32ScreenEvent.Dialog?>(null) }

    // ViewModel
    val viewModel =
        LocalViewModelStoreOwner.current?.let { viewModelStoreOwner ->
            hiltViewModel<G32NotificationSettingsViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    //共通初期化
    val initializer = initializer(commonNavigator)

    // State
    return remember {
        // remember has no keys, so this object is built once while the composable stays in
        // composition, and later viewModel or initializer values are not picked up.
        G32NotificationSettingsState(
            showDialog = showDialog,
            viewModel = viewModel,
            initializer = initializer
        )
    }
}
