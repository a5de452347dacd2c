/*
 * Declares the callbacks the payment-method change screen invokes for user actions.
 * G26ChangePaymentMethodScreenState implements them, mostly by forwarding to its view model or
 * navigator.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState

interface G26ChangePaymentMethodScreenAction {
    fun navigateToSubscribeCreditCard()

    fun onChangeConfirm()

    fun onChangeCreditCvv(creditCvv: String, index: Int)

    fun onCheckOrderState()

    fun onClickAllCreditCardRadioButton(index: Int)

    fun onClickCvvHelpIcon()

    fun onClickNoticeLink()

    fun onClickPaymentMethodRadioButton(radioButtonState: PaymentMethodRadioButtonState)

    fun onClose()
}
