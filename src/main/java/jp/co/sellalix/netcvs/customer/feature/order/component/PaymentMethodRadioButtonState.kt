/*
 * Maps each payment radio button state to a payment method code string and converts between that
 * code and PaymentType.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import jp.co.sellalix.netcvs.customer.core.model.ram.PaymentType

/**
 *  Radio ボタンの状態
 *
 */
enum class PaymentMethodRadioButtonState(val previousPaymentMethod: String) {
  SelectCreditCard( "02"),
  SelectPayPay("20"),
  SelectDPay("21"),
  SelectAuPay("22"),
  UnSelected(""),
  ;

  fun toPaymentType(): PaymentType? = PaymentType.of(previousPaymentMethod)

  companion object {
    // Returns the state whose code matches exactly, or null for an unknown code; an empty string
    // gives UnSelected.
    fun of(previousPaymentMethod: String): PaymentMethodRadioButtonState? {
      return entries.toList().find { it.previousPaymentMethod == previousPaymentMethod }
    }
  }
}
