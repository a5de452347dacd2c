/*
 * Builds the bottom app bar's state holder from remembered Compose state, two Hilt view models and
 * a coroutine scope tied to the composition. One instance is kept for as long as the caller stays
 * composed.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import jp.co.sellalix.netcvs.customer.core.ui.navigation.NavigationId
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.TopLevelDestination

@Composable
internal fun rememberBottomAppBarState(
    topLevelDestinations: List<TopLevelDestination>,
    showBottomAppBarDestinations: List<NavigationId>,
    navController: NavController,
    showG89LoginGuideDialog: () -> Unit
): BottomAppBarState {
    val composeState = BottomAppBarComposeState.init()
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so the same
    // view models come back across recompositions.
    val bottomAppBarViewModel = hiltViewModel<BottomAppBarViewModel>()
    val g27StateViewModel = hiltViewModel<G27OrderStatusButtonViewModel>()
    val coroutineScope = rememberCoroutineScope()

    // Because remember has no keys, BottomAppBarState is built only once. Later parameter values,
    // including a new navController or dialog callback, are not passed in on recomposition.
    return remember {
        BottomAppBarState(
            topLevelDestinations = topLevelDestinations,
            showBottomAppBarDestinations = showBottomAppBarDestinations,
            composeState = composeState,
            showG89LoginGuideDialog = showG89LoginGuideDialog,
            navController = navController,
            bottomAppBarViewModel = bottomAppBarViewModel,
            g27OrderStatusButtonViewModel = g27StateViewModel,
            coroutineScope = coroutineScope
        )
    }
}
