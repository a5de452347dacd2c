/*
 * Handles a card error found during confirmation: it puts the CS_G21_007 message into the step 4
 * error state, then in the view model's scope clears the entered CVVs, closes the dialog and
 * requests a scroll to the error.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.lifecycle.viewModelScope
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ClearInputAndScrollLambda(
    private val viewModel: G21PurchaseConfirmViewModel,
) : () -> Unit {
    override fun invoke() {
        // 確認時のステップ4エラーメッセージをStateに設定する
        viewModel._uiState.update { currentState ->
            currentState.updateStep4ErrorByConfirm(listOf(currentState.strResMap.getStrRes(StringResourceG21.CS_G21_007))).copy(
                selectedCreditCardIndex = currentState.selectedCreditCardIndex
            )
        }
        // The state update above runs before this coroutine starts, so the message is already in
        // state when the scroll is requested.
        viewModel.viewModelScope.launch {
            // 入力済みのCVVをクリアする
            viewModel.clearInputtedCreditCvvList()
            // ダイアログを閉じてエラーメッセージまでスクロールする
            viewModel._uiEvent.emit(G21UiEvent.DismissDialog)
            // Emitted after DismissDialog in the same coroutine, so collectors receive the two
            // events in that order.
            viewModel._uiEvent.emit(G21UiEvent.ScrollToErrorMessage)
        }
    }
}
