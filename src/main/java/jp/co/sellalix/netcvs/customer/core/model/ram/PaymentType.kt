/*
 * Payment methods keyed by two-digit code; of() returns the exact code match, else null.
 */
package jp.co.sellalix.netcvs.customer.core.model.ram

enum class PaymentType(val code: String) {
    CreditCard("02"),
    PayPay("20"),
    DPay("21"),
    AuPay("22");

    companion object {
        fun of(code: String?): PaymentType? {
            return values().find {
                it.code == code
            }
        }
    }
}
