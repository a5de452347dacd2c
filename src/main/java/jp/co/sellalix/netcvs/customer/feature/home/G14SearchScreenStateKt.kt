/*
 * Builds a G14SearchScreenState inside composition, getting the view model through Hilt and
 * creating the dialog state holder that the screen state exposes as showDialog.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.lazy.grid.LazyGridState
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG14SearchScreenState(lazyGridState: LazyGridState,
                                 refreshingState: MutableState<Boolean>,
                                 commonNavigator: CommonNavigator): G14SearchScreenState {
    val viewModel = hiltViewModel<G14SearchViewModel>()
    val showDialog = remember {
        mutableStateOf<G14UiEvent.Dialog?>(null)
    }
    val initializer = initializer(commonNavigator)
    // With no keys, remember builds the state object once, so later arguments are ignored and its
    // event collection and first load start only once.
    return remember {
        G14SearchScreenState(
            showDialog, lazyGridState, refreshingState, viewModel, initializer
        )
    }
}
