/*
 * Builds the address-map screen's state holder during composition. It resolves the Hilt view model
 * from the current ViewModelStoreOwner and makes a remembered, initially null loading-state
 * holder. It also creates an error-screen handle from the common navigator, then bundles these
 * with the entry flags and navigation callbacks into one G04AddressMapScreenState.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG04AddressMapScreenState(
    isPurchase: Boolean,
    isLogoutFlag: Boolean,
    errorCode: String,
    qrStoreNo: String,
    isFromG01: Boolean,
    isFromG03: Boolean,
    isFromG04: Boolean,
    isGetAddressFailure: Boolean,
    navigateToG03Screen: (G03ScreenParam) -> Unit,
    navigateToG06AddressInputScreen: () -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    navigateToG07HomeScreen: () -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    commonNavigator: CommonNavigator
): G04AddressMapScreenState {
    val owner = LocalViewModelStoreOwner.current
    // Throws IllegalStateException when no owner is in scope, because the view model cannot be
    // scoped without one.
    checkNotNull(owner) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel: G04AddressMapViewModel = hiltViewModel(owner)

    // Null means no load state yet; remember keeps this same holder across recompositions.
    val loadingStateHolder = remember { mutableStateOf<LoadingState?>(null) }
    val navigateToErrorScreenHandle = initializer(commonNavigator)

    // remember has no keys, so values captured on first composition stay in the state object even
    // if the caller later passes different ones.
    return remember {
        G04AddressMapScreenState(
            loadingStateHolder,
            isPurchase,
            isLogoutFlag,
            errorCode,
            qrStoreNo,
            isFromG01,
            isFromG04,
            isFromG03,
            isGetAddressFailure,
            viewModel,
            navigateToG03Screen,
            navigateToG06AddressInputScreen,
            navigateToG84WebViewScreen,
            navigateToG07HomeScreen,
            navigateToG04,
            navigateToErrorScreenHandle
        )
    }
}
