/*
 * Builds one immutable view state for a payment-method selection area from either of two screen
 * states, so one component can render both. Both factory functions copy the card list, entered
 * CVVs, current selection and payment text across, and pass the caller's callbacks through
 * unchanged. They differ only in how the reorder flags, lock flag and label strings are filled.
 * The selection flags in the body are derived once per instance from the radio state, and user
 * actions go back to the caller through the callbacks.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import jp.co.sellalix.netcvs.customer.core.domain.usecase.PaymentText
import jp.co.sellalix.netcvs.customer.core.ui.extension.appendOrBlank
import jp.co.sellalix.netcvs.customer.feature.order.G21PurchaseConfirmUiState
import jp.co.sellalix.netcvs.customer.feature.order.G26ChangePaymentMethodUiState
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG26

/**
 * Holds no mutable state: the CVV list and selection change only by building a new instance, which
 * is how edits reach the component. The two callback parameters for card selection and CVV input
 * take an Int that the caller uses to pick a card or CVV entry.
 */
data class PaymentMethodAreaUiState(
    val isReorderByCreditCard: Boolean,
    val isCodePaymentError: Boolean,
    val creditCardClientLockFlg: Boolean,
    val allCreditCardStateAndTextInfo: List<CreditCardStateAndTextInfo>,
    val inputtedCreditCvvList: List<String?>,
    val paymentRadioButtonState: PaymentMethodRadioButtonState,
    val onClickPaymentMethodRadioButton: (PaymentMethodRadioButtonState) -> Unit,
    val updateSelectedCreditCard: (Int) -> Unit,
    val onClickSubscribeCreditCard: () -> Unit,
    val onClickCvvHelpIcon: () -> Unit,
    val onChangeCreditCvv: (String, Int) -> Unit,
    val paymentText: PaymentText,
    val sevenIdAccountServiceNavigateText: String,
    val creditCardSubscribeButtonText: String,
    val reorderText: String,
    val reorderCreditCardText: String,
) {

    /**
     * These four flags are body properties, so equals and copy ignore them, but a copy with a new
     * radio state recomputes them. At most one is true, and UnSelected or any other state leaves
     * all four false.
     */
    val isSelectedCreditCard: Boolean = paymentRadioButtonState == PaymentMethodRadioButtonState.SelectCreditCard
    val isSelectedPayPay: Boolean = paymentRadioButtonState == PaymentMethodRadioButtonState.SelectPayPay
    val isSelectedDPay: Boolean = paymentRadioButtonState == PaymentMethodRadioButtonState.SelectDPay
    val isSelectedAuPay: Boolean = paymentRadioButtonState == PaymentMethodRadioButtonState.SelectAuPay

    companion object {
        /**
         * Credit-card reorder is true only when the screen state is a reorder and the customer
         * uses a credit card. For example, reorderFlg true with creditCardFlg false yields false.
         */
        fun ofG21(
            uiState: G21PurchaseConfirmUiState,
            onClickCvvHelpIcon: () -> Unit,
            onChangeCreditCvv: (String, Int) -> Unit,
            onClickPaymentMethodRadioButton: (PaymentMethodRadioButtonState) -> Unit,
            updateSelectedCreditCard: (Int) -> Unit,
            navigateToSubscribeCreditCard: () -> Unit,
        ): PaymentMethodAreaUiState {
            // A missing credit card info object makes the lock flag false, and a null radio state
            // becomes UnSelected, so the component never sees null for either.
            return PaymentMethodAreaUiState(
                isReorderByCreditCard = uiState.reorderFlg && uiState.orderCustomerInfo.creditCardFlg,
                isCodePaymentError = uiState.isCodePaymentError,
                creditCardClientLockFlg = uiState.orderCustomerInfo.creditCardInfo?.clientLockFlg ?: false,
                allCreditCardStateAndTextInfo = uiState.allCreditCardStateAndTextInfo(),
                inputtedCreditCvvList = uiState.inputtedCreditCvvList,
                paymentRadioButtonState = uiState.paymentRadioButtonState ?: PaymentMethodRadioButtonState.UnSelected,
                onClickPaymentMethodRadioButton = onClickPaymentMethodRadioButton,
                updateSelectedCreditCard = updateSelectedCreditCard,
                onClickSubscribeCreditCard = navigateToSubscribeCreditCard,
                onClickCvvHelpIcon = onClickCvvHelpIcon,
                onChangeCreditCvv = onChangeCreditCvv,
                paymentText = uiState.paymentText,
                sevenIdAccountServiceNavigateText = uiState.getStrRes(StringResourceG21.CS_G21_046),
                creditCardSubscribeButtonText = uiState.getStrRes(StringResourceG21.CS_G21_045),
                reorderText = uiState.getStrRes(StringResourceG21.CS_G21_040),
                reorderCreditCardText = buildString {
                    // Both reorder notice strings are appended in this order into a single label,
                    // through the same appendOrBlank helper.
                    appendOrBlank(uiState.getStrRes(StringResourceG21.CS_G21_041))
                    appendOrBlank(uiState.getStrRes(StringResourceG21.CS_G21_042))
                }
            )
        }

        /**
         * This screen never shows reorder content, so the reorder flag is always false and both
         * reorder labels are empty. The lock flag is read straight from the screen state rather
         * than from customer card info.
         */
        fun ofG26(
            uiState: G26ChangePaymentMethodUiState,
            onClickCvvHelpIcon: () -> Unit,
            onChangeCreditCvv: (String, Int) -> Unit,
            onClickPaymentMethodRadioButton: (PaymentMethodRadioButtonState) -> Unit,
            updateSelectedCreditCard: (Int) -> Unit,
            navigateToSubscribeCreditCard: () -> Unit,
        ): PaymentMethodAreaUiState {
            // The navigation callback is passed on unchanged as the subscribe button handler, the
            // same way ofG21 does it.
            return PaymentMethodAreaUiState(
                isReorderByCreditCard = false,
                isCodePaymentError = uiState.isCodePaymentError,
                creditCardClientLockFlg = uiState.creditCardClientLockFlg,
                allCreditCardStateAndTextInfo = uiState.allCreditCardStateAndTextInfo(),
                inputtedCreditCvvList = uiState.inputtedCreditCvvList,
                paymentRadioButtonState = uiState.paymentRadioButtonState ?: PaymentMethodRadioButtonState.UnSelected,
                onClickPaymentMethodRadioButton = onClickPaymentMethodRadioButton,
                updateSelectedCreditCard = updateSelectedCreditCard,
                onClickSubscribeCreditCard = navigateToSubscribeCreditCard,
                onClickCvvHelpIcon = onClickCvvHelpIcon,
                onChangeCreditCvv = onChangeCreditCvv,
                paymentText = uiState.paymentText,
                sevenIdAccountServiceNavigateText = uiState.getStrRes(StringResourceG26.CS_G26_010),
                creditCardSubscribeButtonText = uiState.getStrRes(StringResourceG26.CS_G26_009),
                reorderText = "",
                reorderCreditCardText = "",
            )
        }
    }
}
