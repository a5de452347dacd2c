/*
 * Supplies a fixed, unlocked customer with three sample cards for previews. The first card is
 * locked and the others are not, so both lock states appear. Sequence and id fields are left at
 * their null defaults.
 */
@file:JvmName("CreditCardInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * As a top-level property it is compiled into the class named by the file annotation, so Java code
 * reads it as CreditCardInfoKt.getPreviewCreditCardInfo().
 */
val previewCreditCardInfo = CreditCardInfo(
    clientLockFlg = false,// 1：ロック中　　0：ロック中なし
    // クレジットカードリスト
    creditCardList = listOf(
        CreditCardDetailInfo(
            // クレジットカード会社名
            acqName = "American Express",
            // クレジットカード下4桁情報
            creditCardLastFourDigits = "1234",
            // クレジット名義人
            creditCardNominee = "TARO YAMADA",
            // クレジットカード有効期限
            creditCardExpirationDate = "0101",
            // カードブランド
            creditCardBrandCode = "34",
            cardLockFlag = true
        ),
        CreditCardDetailInfo(
            // クレジットカード会社名
            acqName = "VISA",
            // クレジットカード下4桁情報
            creditCardLastFourDigits = "5678",
            // クレジット名義人
            creditCardNominee = "JIRO SAtO",
            // クレジットカード有効期限
            creditCardExpirationDate = "0202",
            // カードブランド
            creditCardBrandCode = "40",
            cardLockFlag = false
        ),
        CreditCardDetailInfo(
            // クレジットカード会社名
            acqName = "MasterCard",
            // クレジットカード下4桁情報
            creditCardLastFourDigits = "9012",
            // クレジット名義人
            creditCardNominee = "SABURO TANAKA",
            // クレジットカード有効期限
            creditCardExpirationDate = "0303",
            // カードブランド
            creditCardBrandCode = "50",
            cardLockFlag = false
        )
    )
)
