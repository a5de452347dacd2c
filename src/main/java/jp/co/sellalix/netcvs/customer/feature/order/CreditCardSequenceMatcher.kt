/*
 * Predicate that matches card details whose sequence equals the given number; a detail with a null
 * sequence never matches.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.CreditCardDetailInfo

private class CreditCardSequenceMatcher(
    private val creditCardSequence: Int,
) : (CreditCardDetailInfo) -> Boolean {
    override fun invoke(detail: CreditCardDetailInfo): Boolean {
        return detail.creditCardSequence?.let { creditCardSequence == it } ?: false
    }
}
