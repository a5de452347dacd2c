/*
 * Moves the map load state from Loading to Complete; any other value is left unchanged, so
 * repeated calls change nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.MutableState
import jp.co.sellalix.netcvs.customer.core.model.LoadingState

internal class MarkLoadingCompleteAction(val mapLoadingState: MutableState<LoadingState>) : () -> Unit {
    override fun invoke() {
        if (mapLoadingState.value == LoadingState.Loading) {
            mapLoadingState.value = LoadingState.Complete
        }
    }
}
