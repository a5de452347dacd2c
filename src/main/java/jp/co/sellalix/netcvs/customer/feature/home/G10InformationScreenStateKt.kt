/*
 * Creates and keeps a G10InformationScreenState across recompositions, combining a remembered
 * dialog slot, a Hilt-provided view model and an initializer taken from the navigator chain.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.home.navigation.G10Navigation

@Composable
internal fun rememberG10InformationScreenState(
    navigation: G10Navigation,
): G10InformationScreenState {
    val showDialog = remember { mutableStateOf<G10ScreenEvent.Dialog?>(null) }

    val viewModel: G10InformationViewModel = hiltViewModel()
    val initializer = navigation.g89Navigator.commonNavigator.initializer()

    // remember has no keys, so the first instance is kept. Later navigation, viewModel or
    // initializer values are ignored, and the state's init runs only once while this stays
    // composed.
    return remember {
        G10InformationScreenState(
            showDialog,
            navigation,
            viewModel,
            initializer,
        )
    }
}
