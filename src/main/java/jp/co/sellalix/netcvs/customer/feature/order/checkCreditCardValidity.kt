/*
 * Runs the card check only for a non-empty delivery order ID; an empty ID instead emits navigation
 * to the G71 message screen with pattern P003.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.G71GeneralMessagePattern

/**
 * 選択中のカードからselectedCreditCardSeqNoを取得してクレジットカードをチェックする
 */
private suspend fun checkCreditCardValidity(
    deliveryOrderId: String,
    viewModel: G26ChangePaymentMethodViewModel,
    cvvToken: String
) {
    when (deliveryOrderId.isEmpty()) {
        true -> {
            // 異常系フロー
            viewModel._uiEvent.emit(
                G26UiEvent.NavigateToG71Screen(
                    pattern = G71GeneralMessagePattern.P003
                )
            )
        }

        false -> {
            val currentState = viewModel.uiState.value
            // Null when no index is selected, the card list is null, or the index is out of range,
            // for example index 2 in a two-item list, and then a null sequence number is passed
            // on.
            val selectedCreditCardObject =
                currentState.selectedCreditCardIndex?.let { selectedCreditCardIndex ->
                    currentState.paymentChange.registeredCreditCardList?.getOrNull(
                        selectedCreditCardIndex
                    )
                }

            with(viewModel) {
                currentState.checkCreditCard(
                    deliveryOrderId,
                    selectedCreditCardObject?.creditCardSeqNo,
                    cvvToken,
                )
            }
        }
    }
}
