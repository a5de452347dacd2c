/*
 * Function object that writes the given flag into shared Compose state, so readers of mapMoving
 * recompose.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.MutableState

internal class SetMapMovingAction(val mapMoving: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        mapMoving.value = value
    }
}
