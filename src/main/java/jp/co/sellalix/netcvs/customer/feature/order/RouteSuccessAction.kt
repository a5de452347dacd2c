/*
 * Calls onSuccess first, then tells the modal state to send its close event.
 */
package jp.co.sellalix.netcvs.customer.feature.order

/**
 * 成功時に onSuccess を呼び出し、モーダルを閉じるイベントを送るアクション。
 */

internal class RouteSuccessAction(
    private val onSuccess: () -> Unit,
    private val state: G19CartConfirmModalState
) : () -> Unit {
    override fun invoke() {
        onSuccess()
        state.closeModalEvent()
    }
}
