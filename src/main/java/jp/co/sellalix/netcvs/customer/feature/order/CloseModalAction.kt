/*
 * Invoking it sets the given Compose state to true, which marks the cart confirm modal as closed.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.MutableState

/**
 * G19CartConfirmModal の閉じる状態を true にするアクション。
 */

class CloseModalAction(
    private val isCloseState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isCloseState.value = true
    }
}
