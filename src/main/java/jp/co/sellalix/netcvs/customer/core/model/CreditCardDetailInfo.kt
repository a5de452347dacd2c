/*
 * Builds an app-side credit card record from two API response shapes. It turns the string lock
 * flag into a Boolean and the holder name into a non-null string. Each factory copies fields one
 * to one and neither checks nor reformats values such as the last four digits or the expiry.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CardInfoModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CreditCardModel

data class CreditCardDetailInfo(
    /** 会員クレジットカード SEQ */
    val creditCardSequence: Int? = null,
    /** カード会社名 */
    val acqName: String? = null,
    /** PGT 会員ID */
    val pgtCustomerId: String? = null,
    /** PGT 会員カードID */
    val pgtCustomerCardId: String? = null,
    /** クレジットカード下4桁情報 */
    val creditCardLastFourDigits: String? = null,
    /** クレジット名義人 */
    val creditCardNominee: String? = null,
    /** クレジットカード有効期限 */
    val creditCardExpirationDate: String? = null,
    /** ブランドコード */
    val creditCardBrandCode: String? = null,
    /** カードロックフラグ */
    val cardLockFlag: Boolean = false,   // カードロックフラグ 1: ロック 0: ロックなし
) {
    companion object {
        /**
         * When the response carries no nested card info, every field comes out null except two:
         * the holder name becomes an empty string and the lock flag is false. The flag is true
         * only for exactly "1"; "0", null or any other text gives false.
         */
        fun of(value: CreditCardModel): CreditCardDetailInfo {
            val creditCardInfo = value.creditCardInfo
            return CreditCardDetailInfo(
                creditCardSequence = creditCardInfo?.crdtCardSeqNo,
                acqName = creditCardInfo?.acqName,
                pgtCustomerId = creditCardInfo?.pgtClntId,
                pgtCustomerCardId = creditCardInfo?.pgtClntCardId,
                creditCardLastFourDigits = creditCardInfo?.cardNumberLast4Digits,
                creditCardNominee = creditCardInfo?.crdtCardMegiPson.orEmpty(),
                creditCardExpirationDate = creditCardInfo?.crdtCardVldLmt,
                creditCardBrandCode = creditCardInfo?.crdtCardBlandCd,
                cardLockFlag = creditCardInfo?.cardLockFlag == "1"
            )
        }

        /**
         * Same mapping for the flat card response, but the card company name is always left null
         * here, so callers showing it must handle its absence.
         */
        fun of(value: CardInfoModel): CreditCardDetailInfo = CreditCardDetailInfo(
            creditCardSequence = value.creditCardSequence,
            acqName = null, // カード会社名は設定しない
            // PGT会員ID の為 pgtCustomerId として設定
            pgtCustomerId = value.pgtCustomerId,

            // PGT会員カードID の為 pgtCustomerCardId として設定
            pgtCustomerCardId  = value.pgtCustomerCardId,
            creditCardLastFourDigits = value.creditCardLastFourDigits,
            // 名義人の為 creditCardNominee として設定
            creditCardNominee = value.creditCardNominee.orEmpty(),
            creditCardExpirationDate = value.creditCardExpirationDate,
            creditCardBrandCode = value.creditCardBrandCode,
            cardLockFlag = value.cardLockFlag == "1"


        )
    }
}
