/*
 * Delegates to the view model's karte function and does nothing else.
 */
package jp.co.sellalix.netcvs.customer.feature.order

private suspend fun sendKarte(viewModel: G26ChangePaymentMethodViewModel) {
    viewModel.karte()
}
