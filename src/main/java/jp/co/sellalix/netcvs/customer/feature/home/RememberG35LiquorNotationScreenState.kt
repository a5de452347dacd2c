/*
 * Builds the liquor notation screen state in a composition, taking the view model from Hilt and
 * keeping both mutable states across recompositions.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG35LiquorNotationScreenState(
    commonNavigator: CommonNavigator,
): G35LiquorNotationScreenState {
    val uiEvent = remember { mutableStateOf<G35LiquorNotationEvent?>(null) }
    val viewModel = hiltViewModel<G35LiquorNotationViewModel>()
    val showDialog = remember { mutableStateOf<G35LiquorNotationEvent.Dialog?>(null) }
    val initializer = initializer(commonNavigator = commonNavigator)
    // With no keys, the state is built, and its collector launched, only once while in
    // composition; later changes to commonNavigator or initializer do not rebuild it.
    return remember {
        G35LiquorNotationScreenState(showDialog, uiEvent, viewModel, initializer)
    }
}
