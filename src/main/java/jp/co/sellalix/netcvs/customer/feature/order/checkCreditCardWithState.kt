/*
 * Calls the view model's member extension checkCreditCard on a caller-supplied state instead of
 * the current uiState value.
 */
package jp.co.sellalix.netcvs.customer.feature.order

private suspend fun checkCreditCardWithState(
    viewModel: G26ChangePaymentMethodViewModel,
    state: G26ChangePaymentMethodUiState,
    deliveryOrderId: String,
    selectedCreditCardSeqNo: Int?,
    cvvToken: String
) {
    with(viewModel) {
        state.checkCreditCard(deliveryOrderId, selectedCreditCardSeqNo, cvvToken)
    }
}
