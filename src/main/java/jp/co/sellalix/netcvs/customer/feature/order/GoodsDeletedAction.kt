/*
 * On invoke, it passes onGoodsDeleted a new CloseModalAction over the same state, so the callee
 * decides whether and when to close the modal.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.MutableState

/**
 * 商品削除時に、モーダルを閉じるアクションを渡して onGoodsDeleted を呼び出す。
 */

class GoodsDeletedAction(
    private val onGoodsDeleted: (() -> Unit) -> Unit,
    private val isCloseState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onGoodsDeleted(CloseModalAction(isCloseState))
    }
}
