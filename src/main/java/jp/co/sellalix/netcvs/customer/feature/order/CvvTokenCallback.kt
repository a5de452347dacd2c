/*
 * Callback that passes each CVV token it receives, with the delivery order ID fixed at
 * construction, to checkCreditCardValidity.
 */
package jp.co.sellalix.netcvs.customer.feature.order

private class CvvTokenCallback(
    private val viewModel: G26ChangePaymentMethodViewModel,
    private val deliveryOrderId: String
) : (String) -> Unit {
    override fun invoke(token: String) {
        viewModel.checkCreditCardValidity(
            deliveryOrderId = deliveryOrderId,
            cvvToken = token
        )
    }
}
