/*
 * Maps a CME003ResponseModel into a member info model, converting its nested parts with their own
 * of factories.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CME003ResponseModel

data class SevenIdMemberInfo(
    val commonMemberIdHash: String? = null,
    val ageType: String? = null,
    val memberAttributeInfoApi: MemberAttributeInfo? = null,
    val depositCreditInfoApi: DepositCreditInfo? = null,
) {
    companion object {
        /**
         * Nested parts are converted only when present, so a null part in the response stays null
         * here and is never passed to MemberAttributeInfo.of or DepositCreditInfo.of.
         */
        fun of(value: CME003ResponseModel): SevenIdMemberInfo =
            SevenIdMemberInfo(
                commonMemberIdHash = value.commonMemberIdHash,
                ageType = value.ageType,
                memberAttributeInfoApi = value.memberAttributeInfoApi?.let { MemberAttributeInfo.of(it) },
                depositCreditInfoApi = value.depositCreditInfoApi?.let { DepositCreditInfo.of(it) },
            )
    }
}
