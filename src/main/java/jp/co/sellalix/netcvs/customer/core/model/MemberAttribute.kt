/*
 * Holds a member's profile as a flat set of nullable values and builds it from the API response
 * type MemberAttributeModel. The factory copies each response field into the constructor by
 * position, so the order of its arguments must track the order of the constructor's parameters.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.MemberAttributeModel

/**
 * Every parameter defaults to null, so an instance can be built with named arguments for only the
 * known fields, and as a data class it gets value equality and copy. Phone and fax numbers appear
 * both split into three parts (phoneNumber11 to phoneNumber13, faxNumber1 to faxNumber3) and as a
 * whole value (phoneNumber1, faxNumber).
 */
data class MemberAttribute(
    val memberType: String? = null,
    val memberStatusType: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val lastNameKana: String? = null,
    val firstNameKana: String? = null,
    val genderType: String? = null,
    val companyName: String? = null,
    val sectionName: String? = null,
    val phoneNumber11: String? = null,
    val phoneNumber12: String? = null,
    val phoneNumber13: String? = null,
    val phoneNumber1: String? = null,
    val phoneNumber21: String? = null,
    val phoneNumber22: String? = null,
    val phoneNumber23: String? = null,
    val phoneNumber2: String? = null,
    val faxNumber1: String? = null,
    val faxNumber2: String? = null,
    val faxNumber3: String? = null,
    val faxNumber: String? = null,
    val mailAddress1: String? = null,
    val mailAddress2: String? = null,
    val postalCode: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val address3: String? = null,
    val address4: String? = null,
    val address5: String? = null,
    val address6: String? = null,
    val addressKana1: String? = null,
    val addressKana2: String? = null,
    val addressKana3: String? = null,
    val addressKana4: String? = null,
    val addressKana5: String? = null,
    val addressKana6: String? = null,
    val addressCode1: String? = null,
    val addressCode2: String? = null,
    val addressCode3: String? = null,
    val addressCode4: String? = null,
    val birthDay: String? = null,
    val memberRegistDate: String? = null,
    val childInfoCount: Int? = null
) {
    // Lets callers build an instance from a response as MemberAttribute.of(response) without
    // naming all of the fields.
    companion object {
        /**
         * Arguments are positional, and all but the last are String?, so swapping two lines would
         * still compile and silently move values between fields. Each response field maps by
         * place: phoneNumber1Part2 becomes phoneNumber12, and phoneNumber2Part1 becomes
         * phoneNumber21. childInfoCount passes through as Int?, and null values stay null.
         */
        fun of(value: MemberAttributeModel) =
            MemberAttribute(
                value.memberType,
                value.memberStatusType,
                value.lastName,
                value.firstName,
                value.lastNameKana,
                value.firstNameKana,
                value.genderType,
                value.companyName,
                value.sectionName,
                value.phoneNumber1Part1,
                value.phoneNumber1Part2,
                value.phoneNumber1Part3,
                value.phoneNumber1,
                value.phoneNumber2Part1,
                value.phoneNumber2Part2,
                value.phoneNumber2Part3,
                value.phoneNumber2,
                value.faxNumber1,
                value.faxNumber2,
                value.faxNumber3,
                value.faxNumber,
                value.mailAddress1,
                value.mailAddress2,
                value.postalCode,
                value.address1,
                value.address2,
                value.address3,
                value.address4,
                value.address5,
                value.address6,
                value.addressKana1,
                value.addressKana2,
                value.addressKana3,
                value.addressKana4,
                value.addressKana5,
                value.addressKana6,
                value.addressCode1,
                value.addressCode2,
                value.addressCode3,
                value.addressCode4,
                value.birthDay,
                value.memberRegistDate,
                value.childInfoCount
            )
    }
}
