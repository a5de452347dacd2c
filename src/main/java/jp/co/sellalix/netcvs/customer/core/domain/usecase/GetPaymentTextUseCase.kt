/*
 * Builds the display labels for four payment methods from code master rows under code id 0007,
 * using a fixed label whenever a row or its first value is missing. A constant PaymentText with
 * those same fixed labels is returned for previews without touching the repository.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository

class GetPaymentTextUseCase(
    private val propertyRepository: PropertyRepository
) {
    suspend operator fun invoke(): PaymentText {
        // The four lookups run one after another, each awaiting the repository before the next
        // starts.
        val credit = propertyRepository.getCodeMasterRow(
            codeId = "0007",
            codeDetailId1 = "02",
            codeDetailId2 = "DUMMY"
        )?.codeValue1 ?: "クレジットカード"
        val paypay = propertyRepository.getCodeMasterRow(
            codeId = "0007",
            codeDetailId1 = "20",
            codeDetailId2 = "DUMMY"
        )?.codeValue1 ?: "PayPay"
        val dpoint = propertyRepository.getCodeMasterRow(
            codeId = "0007",
            codeDetailId1 = "21",
            codeDetailId2 = "DUMMY"
        )?.codeValue1 ?: "ｄ払い"
        val aupay = propertyRepository.getCodeMasterRow(
            codeId = "0007",
            codeDetailId1 = "22",
            codeDetailId2 = "DUMMY"
        )?.codeValue1 ?: "au PAY"

        return PaymentText(
            creditCardText = credit,
            payPayText = paypay,
            dPayText = dpoint,
            auPayText = aupay
        )
    }
}

private val previewPaymentText = PaymentText(
    creditCardText = "クレジットカード",
    payPayText = "PayPay",
    dPayText = "ｄ払い",
    auPayText = "au PAY"
)

/**
 * Returns the same instance on every call.
 */
fun getPreviewPaymentText(): PaymentText {
    return previewPaymentText
}
