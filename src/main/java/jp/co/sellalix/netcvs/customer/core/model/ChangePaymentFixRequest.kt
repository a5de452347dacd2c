/*
 * Carries a request to change the payment method and converts it to the COR020 API model, sending
 * the method as its code string.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR020RequestModel

data class ChangePaymentFixRequest(
    val deliveryOrderId: String,
    val paymentMethod: PaymentMethodCode,
    val requestTransactionToken: String,
    val creditCardSeqNo: Int? = null
) {
    enum class PaymentMethodCode(val value: String) {
        CreditCard("02"),
        PayPay("20"),
        DPay("21"),
        AuPay("22");
    }

    /**
     * Arguments are positional: order id, method code, token, then the optional card sequence
     * number.
     */
    fun toCOR020RequestModel() = COR020RequestModel(
        deliveryOrderId,
        paymentMethod.value,
        requestTransactionToken,
        creditCardSeqNo
    )
}
