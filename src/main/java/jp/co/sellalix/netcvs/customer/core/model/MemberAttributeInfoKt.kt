/*
 * Top-level instances: a MemberAttribute built with no arguments, and a MemberAttributeInfo
 * holding it with its other fields null.
 */
@file:JvmName("MemberAttributeInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewMemberAttribute = MemberAttribute()

val previewMemberAttributeInfo = MemberAttributeInfo(
    memberAttribute = previewMemberAttribute
)
