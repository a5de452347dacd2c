/*
 * Builds and remembers the favorites screen's state holder. It combines scroll and refresh state
 * from the caller, a view model supplied by Hilt, navigation callbacks and an initializer derived
 * from the common navigator.
 */
@file:JvmName("G16FavoritesScreenStateKt")

package jp.co.sellalix.netcvs.customer.feature.home

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator

@Composable
fun rememberG16FavoritesScreenState(
    lazyGridState: LazyGridState,
    refreshingState: MutableState<Boolean>,
    model: G16FavoritesViewModel = hiltViewModel(),
    navigate: G16FavoritesScreenNavigate,
    commonNavigator: CommonNavigator,
): G16FavoritesScreenState {
    // Optional dialog event that stays null until one is set; it is remembered so it survives
    // recomposition.
    val lazyListState = remember { mutableStateOf<G16ScreenEvent.Dialog?>(null) }
    val initializer = initializer(commonNavigator)
    // Created once with no keys, so arguments that change later are not passed into the existing
    // holder.
    return remember {
        G16FavoritesScreenState(
            lazyListState,
            lazyGridState,
            refreshingState,
            model,
            navigate,
            initializer,
        )
    }
}
