/*
 * Maps a CME003ResponseMemberAttributeInfoApiModel into MemberAttributeInfo. The nested member
 * attribute is converted through MemberAttribute.of, and the four string fields are copied as they
 * are.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CME003ResponseMemberAttributeInfoApiModel

data class MemberAttributeInfo(
        val memberAttribute: MemberAttribute? = null,

        val barcodeNo: String? = null,

        val memberRegistType: String? = null,

        val encryptCommonMemberId: String? = null,

        val updateDate: String? = null
) {
    companion object {
        fun of(value: CME003ResponseMemberAttributeInfoApiModel): MemberAttributeInfo {
            return MemberAttributeInfo(
                value.memberAttribute?.let {
                    MemberAttribute.of(it)
                },
                value.barcodeNo,
                value.memberRegistType,
                value.encryptCommonMemberId,
                value.updateDate
            )
        }
    }
}
