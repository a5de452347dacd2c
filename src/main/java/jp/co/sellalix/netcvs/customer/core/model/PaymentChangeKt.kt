/*
 * Defines fixed PaymentChange samples for previews. The JvmName annotation fixes PaymentChangeKt
 * as the Java-facing class that holds these top-level values.
 */
@file:JvmName("PaymentChangeKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * Uses the three shared card samples, with no failed-authentication number and no transaction
 * token.
 */
val previewPaymentChange = PaymentChange(
    customerLockFlag = "0",
    registeredCreditCardList = listOf(
        previewRegisteredCreditCard,
        previewRegisteredCreditCard2,
        previewRegisteredCreditCard3
    ),
    creditCardSeqNoThatFailedAuth = null,
    requestTransactionToken = null,
    previousPaymentMethod = "02",
    liquorSaleableFlg = true
)

/**
 * Builds its two cards inline and sets creditCardSeqNoThatFailedAuth to 12345, the same value
 * passed first to the first card. Unlike the sample above, it also fills in a transaction token.
 */
val previewPaymentChange_16_01_1 = PaymentChange(
    customerLockFlag = "0",
    registeredCreditCardList = listOf(
        RegisteredCreditCard(
            12345,
            "American Express",
            "pgt123",
            "pgt456",
            "7878",
            "yamada",
            "0122",
            "1234",
            "0"
        ),
        RegisteredCreditCard(
            987654,
            "JCB Card",
            "pgt12345",
            "pgt987654",
            "1111",
            "yamada",
            "0122",
            "5678",
            "0"
        )
    ),
    creditCardSeqNoThatFailedAuth = 12345,
    requestTransactionToken = "0582b3ef-30d4-34ef-4ac7-739434e2bfec",
    previousPaymentMethod = "21",
    liquorSaleableFlg = true
)
