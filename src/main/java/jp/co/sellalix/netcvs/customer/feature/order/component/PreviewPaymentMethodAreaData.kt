/*
 * Supplies seven PaymentMethodAreaUiState values for Compose previews. Each value is built with
 * copy from previewPaymentMethodAreaUiState, so it differs from that base only in the fields
 * named. The four radio button states SelectPayPay, SelectDPay, SelectAuPay and UnSelected each
 * get their own entry, and further entries set isReorderByCreditCard and isCodePaymentError.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Preview tooling renders one preview per entry, in sequence order. The first entry is the
 * unmodified base state, for comparison with the rest.
 */
internal class PreviewPaymentMethodAreaData : PreviewParameterProvider<PaymentMethodAreaUiState> {
    /**
     * The last entry pairs isCodePaymentError with SelectPayPay, to show a selected method after
     * a failed code payment.
     */
    override val values: Sequence<PaymentMethodAreaUiState> =
        sequenceOf(
            previewPaymentMethodAreaUiState,
            previewPaymentMethodAreaUiState.copy(
                isReorderByCreditCard = true,
            ),
            previewPaymentMethodAreaUiState.copy(
                paymentRadioButtonState = PaymentMethodRadioButtonState.SelectPayPay,
            ),
            previewPaymentMethodAreaUiState.copy(
                paymentRadioButtonState = PaymentMethodRadioButtonState.SelectDPay,
            ),
            previewPaymentMethodAreaUiState.copy(
                paymentRadioButtonState = PaymentMethodRadioButtonState.SelectAuPay,
            ),
            previewPaymentMethodAreaUiState.copy(
                paymentRadioButtonState = PaymentMethodRadioButtonState.UnSelected,
            ),
            previewPaymentMethodAreaUiState.copy(
                isCodePaymentError = true,
                paymentRadioButtonState = PaymentMethodRadioButtonState.SelectPayPay,
            ),
        )
}
