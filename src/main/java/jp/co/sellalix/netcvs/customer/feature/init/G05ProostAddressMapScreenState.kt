package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
internal fun rememberG05ProostAddressMapScreenState(
    maxStoreCount: Int?,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToG33Screen: (screenParam: G33ScreenParam) -> Unit,
    commonNavigator: CommonNavigator,
): G05ProostAddressMapScreenState {
    // Fails fast with IllegalStateException when no owner is provided.
    val viewModelStoreOwner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    // Scoped to that owner, so the same instance survives recomposition.
    val viewModel: G05ProostAddressMapViewModel = viewModel(viewModelStoreOwner)
    // Starts empty; the screen state fills it in later
    val mutableState = remember { mutableStateOf<Any?>(null) }
    // Recomputed on every composition, but only the first value reaches the remembered state.
    val sevenNowScreenStateInitializer =
        commonNavigator.initializer()
    // remember has no keys, so the state is built once; later changes to maxStoreCount or the
    // navigation lambdas are not picked up.
    return remember {
        G05ProostAddressMapScreenState(
            mutableState,
            maxStoreCount = maxStoreCount,
            navigateToG04 = navigateToG04,
            navigateToG33Screen = navigateToG33Screen,
            viewModel = viewModel,
            initializer = sevenNowScreenStateInitializer,
        )
    }
}
