/*
 * Creates the cigarette notation screen state inside a composable. It keeps both the uiEvent
 * holder and the state object across recompositions, so the collector and initialisation in the
 * state's init run once per entry into composition.
 */
@file:JvmName("G36CigaretteNotationScreenStateKt")

package jp.co.sellalix.netcvs.customer.feature.home

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG36CigaretteNotationScreenState(
    commonNavigator: CommonNavigator
): G36CigaretteNotationScreenState {
    val uiEvent = remember { mutableStateOf<G36CigaretteModalEvent.UiEvent?>(null) }
    val viewModel: G36CigaretteModalViewModel = hiltViewModel()
    val initializer = commonNavigator.initializer()
    // This remember has no keys, so any later viewModel or initializer values are ignored after
    // the first composition.
    return remember {
        G36CigaretteNotationScreenState(
            uiEvent,
            viewModel,
            initializer
        )
    }
}
