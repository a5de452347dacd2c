/*
 * Reorders or flags cards in a list and maps a single card to CreditCardDetailInfo; both list
 * helpers return new lists. The lock flag stays the string "1" until the conversion turns it into
 * a Boolean.
 */
package jp.co.sellalix.netcvs.customer.core.model

/**
 * Moves the first card with a matching sequence number to index 0, and the others keep their
 * order: [11111, 22222, 33333] with 33333 gives [33333, 11111, 22222]. With no match, it returns
 * an unchanged copy.
 */
fun List<RegisteredCreditCard>.sortSelectedItemAtTop(selectedCreditCardSeqNo: Int?): List<RegisteredCreditCard> {
    return this.toMutableList().apply {
        this.find { it.creditCardSeqNo == selectedCreditCardSeqNo }?.let {
            remove(it)
            add(0, it)
        }
    }
}

/**
 * Sets cardLockFlag to "1" on matching cards only and never clears the flags of other cards. A
 * null argument matches cards whose sequence number is null.
 */
fun List<RegisteredCreditCard>.applyCardLockFlag(lockedCreditCardSeqNo: Int?) =
    map {
        if (it.creditCardSeqNo == lockedCreditCardSeqNo) {
            it.copy(cardLockFlag = "1")
        } else {
            it
        }
    }

/**
 * cardLockFlag becomes true only for exactly "1"; "0", null or any other value gives false.
 */
fun RegisteredCreditCard.toCreditCardDetailInfo(): CreditCardDetailInfo {
    return CreditCardDetailInfo(
        creditCardSequence = creditCardSeqNo,
        acqName = acqName,
        pgtCustomerId = pgtClientId,
        pgtCustomerCardId = pgtClientCardId,
        creditCardLastFourDigits = cardNumberLast4Digits,
        creditCardNominee = creditCardMegiPerson,
        creditCardExpirationDate = creditCardVldLmt,
        creditCardBrandCode = creditCardBlandCd,
        cardLockFlag = cardLockFlag == "1",
    )
}

/**
 * Fixed sample cards: the first is locked and the other two are unlocked.
 */
val previewRegisteredCreditCard = RegisteredCreditCard(
    creditCardSeqNo = 11111,
    acqName = "American Express",
    pgtClientId = null,
    pgtClientCardId = null,
    cardNumberLast4Digits = "1234",
    creditCardMegiPerson = "HANAKO SAMPLE",
    creditCardVldLmt = "0923",
    creditCardBlandCd = null,
    cardLockFlag = "1",
)

val previewRegisteredCreditCard2 = RegisteredCreditCard(
    creditCardSeqNo = 22222,
    acqName = "MasterCard",
    pgtClientId = null,
    pgtClientCardId = null,
    cardNumberLast4Digits = "3456",
    creditCardMegiPerson = "HANAKO SAMPLE",
    creditCardVldLmt = "1023",
    creditCardBlandCd = null,
    cardLockFlag = "0",
)

val previewRegisteredCreditCard3 = RegisteredCreditCard(
    creditCardSeqNo = 33333,
    acqName = "VISA",
    pgtClientId = null,
    pgtClientCardId = null,
    cardNumberLast4Digits = "6789",
    creditCardMegiPerson = "HANAKO SAMPLE",
    creditCardVldLmt = "1223",
    creditCardBlandCd = null,
    cardLockFlag = "0",
)
