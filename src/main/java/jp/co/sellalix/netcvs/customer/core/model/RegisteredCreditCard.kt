/*
 * Holds one registered credit card as all-nullable fields and builds it from the UserInfoCrdModel
 * response type. Callers then use these field names instead of the response's shorter ones.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.UserInfoCrdModel

data class RegisteredCreditCard(
    val creditCardSeqNo: Int? = null,
    val acqName: String? = null,
    val pgtClientId: String? = null,
    val pgtClientCardId: String? = null,
    val cardNumberLast4Digits: String? = null,
    val creditCardMegiPerson: String? = null,
    val creditCardVldLmt: String? = null,
    val creditCardBlandCd: String? = null,
    val cardLockFlag: String? = null,
) {

    companion object {

        /**
         * Copies each of the nine fields one to one with no checks or conversion. Nulls in the
         * response stay null, and cardLockFlag keeps its raw string form.
         */
        fun of(value: UserInfoCrdModel): RegisteredCreditCard {
            return RegisteredCreditCard(
                creditCardSeqNo = value.crdtCardSeqNo,
                acqName = value.acqName,
                pgtClientId = value.pgtClntId,
                pgtClientCardId = value.pgtClntCardId,
                cardNumberLast4Digits = value.cardNumberLast4Digits,
                creditCardMegiPerson = value.crdtCardMegiPson,
                creditCardVldLmt = value.crdtCardVldLmt,
                creditCardBlandCd = value.crdtCardBlandCd,
                cardLockFlag = value.cardLockFlag,
            )
        }
    }
}
