/*
 * Provides a fixed DepositCreditInfo sample with three unlocked cards, and a lookup that reports
 * whether the card with a given sequence number is locked.
 */
@file:JvmName("DepositCreditInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewDepositCreditInfo: DepositCreditInfo = DepositCreditInfo(
    creditCardInfo = CreditCardInfo(clientLockFlg = false),
    cardInfo = listOf(
        CreditCardDetailInfo(
            creditCardSequence = 11111,
            cardLockFlag = false,
        ),
        CreditCardDetailInfo(
            creditCardSequence = 22222,
            cardLockFlag = false,
        ),
        CreditCardDetailInfo(
            creditCardSequence = 22222,
            cardLockFlag = false,
        ),
    )
)

/**
 * クレジットカードがロック中か確認する
 *
 * @param creditCardSeqNo クレジットカード連番
 * @return 判定結果
 */
fun DepositCreditInfo.isCardLocked(creditCardSeqNo: Int?): Boolean {
    // A null sequence number is treated as not locked.
    creditCardSeqNo ?: return false
    // Only the first card with a matching sequence counts, so with the duplicated 22222 in the
    // sample the second entry decides; no match gives false.
    return cardInfo.firstOrNull { it.creditCardSequence == creditCardSeqNo }?.cardLockFlag ?: false
}
