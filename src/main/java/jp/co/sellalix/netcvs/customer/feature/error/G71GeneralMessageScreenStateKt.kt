/*
 * Builds the general-message screen state for a composition by getting the Hilt view model from
 * the current ViewModelStoreOwner and the initializer from the navigator. It then keeps a single
 * screen-state instance across recompositions.
 */
@file:JvmName("G71GeneralMessageScreenStateKt")

package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG71GeneralMessageScreenState(
    commonNavigator: CommonNavigator,
): G71GeneralMessageScreenState {
    val viewModel = LocalViewModelStoreOwner.current.let {
        // error() throws IllegalStateException, so composing this outside any ViewModelStoreOwner
        // fails at once.
        if (it == null) error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        hiltViewModel<G71GeneralMessageViewModel>(viewModelStoreOwner = it)
    }

    val initializer = commonNavigator.initializer()

    // remember has no keys, so later recompositions keep the first view model and initializer,
    // even if the navigator returns a different one.
    return remember {
        G71GeneralMessageScreenState(
            viewModel = viewModel,
            initializer = initializer,
        )
    }
}
