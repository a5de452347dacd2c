/*
 * Builds the home screen's state holder and keeps it across recompositions. It bundles a
 * remembered slot for the current dialog with the caller's refresh flag, scroll state, view model
 * and an initializer made from the navigator.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

/**
 * 画面の状態
 */
@Composable
fun rememberG07HomeScreenState(
    id: String?,
    refreshingState: MutableState<Boolean>,
    scrollState: ScrollState,
    model: G07HomeViewModel = hiltViewModel(),
    commonNavigator: CommonNavigator
): G07HomeScreenState {
    // Starts as null and is remembered, so the same MutableState instance is passed in on every
    // recomposition.
    val storeState = remember { mutableStateOf<G07HomeUiEvent.Dialog?>(null) }
    // Runs on every recomposition, but only the first result reaches the state holder.
    val screenInitializer = initializer(commonNavigator)
    // Has no keys, so later changes to id, model or initializer are not seen.
    return remember {
        G07HomeScreenState(
            storeState,
            id,
            refreshingState,
            scrollState,
            model,
            screenInitializer
        )
    }
}
