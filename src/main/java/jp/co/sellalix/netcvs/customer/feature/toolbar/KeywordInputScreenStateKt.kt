/*
 * Builds a KeywordInputScreenState for composition, taking the view model from Hilt unless one is
 * passed in.
 */
@file:JvmName("KeywordInputScreenStateKt")

package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.core.model.SortType

@Composable
fun rememberKeywordInputScreenState(
    type: SortType?,
    navigateToG12Screen: (keyword: String, type: SortType?) -> Unit,
    viewModel: KeywordInputViewModel = hiltViewModel(),
    navigateToCancel: () -> Unit,
): KeywordInputScreenState {
    // remember has no keys, so the state and its init calls are created once and keep the first
    // type, view model and callbacks.
    return remember {
        KeywordInputScreenState(
            type,
            navigateToG12Screen,
            viewModel,
            navigateToCancel,
        )
    }
}
