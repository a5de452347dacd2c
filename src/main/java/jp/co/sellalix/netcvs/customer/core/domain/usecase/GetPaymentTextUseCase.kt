package jp.co.sellalix.netcvs.customer.core.domain.usecase

import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository

class GetPaymentTextUseCase(
    private val propertyRepository: PropertyRepository
) {
    suspend operator fun invoke(): PaymentText {
        // Each label comes from code master group 0007 by commCD; a missing row or codeValue1
        // falls back to the built-in text.
        val credit = propertyRepository.getCodeMasterRow(
            grpCD = "0007",
            commCD = "02",
            cdDiv = "DUMMY"
        )?.codeValue1 ?: "クレジットカード"
        val paypay = propertyRepository.getCodeMasterRow(
            grpCD = "0007",
            commCD = "20",
            cdDiv = "DUMMY"
        )?.codeValue1 ?: "PayPay"
        val dpoint = propertyRepository.getCodeMasterRow(
            grpCD = "0007",
            commCD = "21",
            cdDiv = "DUMMY"
        )?.codeValue1 ?: "ｄ払い"
        val aupay = propertyRepository.getCodeMasterRow(
            grpCD = "0007",
            commCD = "22",
            cdDiv = "DUMMY"
        )?.codeValue1 ?: "au PAY"

        return PaymentText(
            credit = credit,
            paypay = paypay,
            dpoint = dpoint,
            aupay = aupay
        )
    }
}

/**
 * Uses the same texts as the fallbacks, so previews match the app without code master data.
 */
private val previewPaymentText = PaymentText(
    credit = "クレジットカード",
    paypay = "PayPay",
    dpoint = "ｄ払い",
    aupay = "au PAY"
)

fun getPreviewPaymentText(): PaymentText {
    return previewPaymentText
}
