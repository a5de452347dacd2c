package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Each value is rendered as its own preview. All of them copy previewPaymentMethodAreaUiState and
 * change one or two fields, so a change to that base shows up in every variant.
 */
internal class PreviewPaymentMethodAreaData : PreviewParameterProvider<PaymentMethodAreaUiState> {
    /**
     * The last entry pairs logoutState with SelectPayPay, to show a selected method while logged
     * out.
     */
    override val values: Sequence<PaymentMethodAreaUiState> =
        sequenceOf(
            previewPaymentMethodAreaUiState,
            previewPaymentMethodAreaUiState.copy(
                shouldObtainPointProgram = true,
            ),
            previewPaymentMethodAreaUiState.copy(
                paymentMethodRadioButtonState = PaymentMethodRadioButtonState.SelectPayPay,
            ),
            previewPaymentMethodAreaUiState.copy(
                paymentMethodRadioButtonState = PaymentMethodRadioButtonState.SelectDPay,
            ),
            previewPaymentMethodAreaUiState.copy(
                paymentMethodRadioButtonState = PaymentMethodRadioButtonState.SelectAuPay,
            ),
            previewPaymentMethodAreaUiState.copy(
                paymentMethodRadioButtonState = PaymentMethodRadioButtonState.UnSelected,
            ),
            previewPaymentMethodAreaUiState.copy(
                logoutState = true,
                paymentMethodRadioButtonState = PaymentMethodRadioButtonState.SelectPayPay,
            ),
        )
}
