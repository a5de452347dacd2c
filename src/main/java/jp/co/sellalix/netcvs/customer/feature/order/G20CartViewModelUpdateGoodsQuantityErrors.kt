/*
 * Writes quantity-check results into the UI state in one atomic update, replacing the error
 * messages and the plus-button enabled flag together.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import kotlinx.coroutines.flow.update

/** 商品のエラーメッセージと追加ボタンの活性状態を受け取り、UI状態を更新する。 */
internal suspend fun G20CartViewModel.updateGoodsQuantityErrors(
    g20GoodsErrorMessage: List<G20GoodsErrorMessage>,
    g20PlusButtonEnabled: Boolean
) {
    _uiState.update {
        it.copy(
            goodsErrorMessage = g20GoodsErrorMessage,
            plusButtonEnabled = g20PlusButtonEnabled
        )
    }
}
