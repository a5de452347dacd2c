/*
 * Builds the G11 screen state inside composition. The view model comes from Hilt, the dialog state
 * starts as a remembered null, and the initializer comes from the navigator.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel

import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG11GeneralFeatureScreenState(
    featureCategory: String,
    showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    navigateToG33Screen: () -> Unit,
    commonNavigator: CommonNavigator,
): G11GeneralFeatureScreenState {
    val viewModel: G11GeneralFeatureViewModel = hiltViewModel()
    val showDialog = remember { mutableStateOf<G11UiEvent.Dialog?>(null) }
    val screenStateInitializer = commonNavigator.initializer()
    // remember has no keys, so the state is created only once. Later changes to featureCategory or
    // the lambdas do not reach it.
    return remember {
        G11GeneralFeatureScreenState(
            showDialog = showDialog,
            featureCategory = featureCategory,
            showG19CartConfirmModal = showG19CartConfirmModal,
            navigateToG33Screen = navigateToG33Screen,
            viewModel = viewModel,
            initializer = screenStateInitializer,
        )
    }
}
