/*
 * Converts the CME003 deposit-credit API response into DepositCreditInfo. It passes the customer
 * card and each listed card through their own `of` factories.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CME003ResponseDepositCreditInfoApiModel

data class DepositCreditInfo(
    val creditCardInfo: CreditCardInfo? = null,
    val cardInfo: List<CreditCardDetailInfo> = emptyList()
) {
    companion object {
        /**
         * A null customerInfo yields a null creditCardInfo, and a null cardInfo becomes an empty
         * list, so cardInfo is never null.
         */
        fun of(value: CME003ResponseDepositCreditInfoApiModel) = DepositCreditInfo(
            creditCardInfo = value.customerInfo?.let { CreditCardInfo.of(it) },
            cardInfo = value.cardInfo?.map { CreditCardDetailInfo.of(it) } ?: emptyList()
        )
    }
}
