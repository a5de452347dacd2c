/*
 * Builds a SevenNowAppState for composition. It keeps the footer and G07 flags in remembered
 * state, takes ModalViewModel from the current ViewModelStoreOwner, and builds the screen-state
 * initializer from commonNavigator with the identifier "g82".
 */
@file:JvmName("SevenNowAppStateKt")

package jp.co.sellalix.netcvs.customer.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material.ModalBottomSheetState
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState

@Composable
fun rememberSevenNowAppState(
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    shouldCallG19InitializeApi: MutableState<Boolean>,
    shouldCallG27InitializeApi: MutableState<Boolean>,
    commonNavigator: CommonNavigator,
): SevenNowAppState {
    // The remembered flags survive recomposition, and the same instances are shared with the state
    // object so that writes on either side are seen by both.
    val isVisibleFooter = remember { mutableStateOf(false) }
    val fromG07Screen = remember { mutableStateOf(false) }
    val modalViewModel: ModalViewModel = viewModel()
    val initializer = initializer(commonNavigator, "g82")

    // Because remember has no keys, the object is built once per composition. If the caller later
    // passes different arguments, such as another sheet state or other flags, they are ignored.
    return remember {
        SevenNowAppState(
            isVisibleFooter,
            fromG07Screen,
            shouldCallG19InitializeApi,
            shouldCallG27InitializeApi,
            modalBottomSheetState,
            bottomAppBarState,
            modalViewModel,
            initializer
        )
    }
}
