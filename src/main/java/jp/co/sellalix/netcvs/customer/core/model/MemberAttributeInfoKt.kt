@file:JvmName("MemberAttributeInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

/**
 * Preview sets only memberAttribute; every String field stays null.
 */
val previewMemberAttributeInfo = MemberAttributeInfo(
    memberAttribute = previewMemberAttribute
)
