/*
 * Supplies a fixed SevenIdMemberInfo sample built from other preview values, and the JvmName sets
 * the Java class name for these top-level declarations.
 */
@file:JvmName("SevenIdMemberInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewSevenIdMemberInfo = SevenIdMemberInfo(
    commonMemberIdHash = "1111111n1x307173vixah801ccjst9ez2toistu6eoz8x8zkbsy7h9vntrcvd51qqs4emi8d8o0n31nx5s_8e5ar5olv7j45hpzuubz54h7cehhkv6ir03bvl3z0hx7p",
    ageType = null,
    memberAttributeInfoApi = previewMemberAttributeInfo,
    depositCreditInfoApi = previewDepositCreditInfo
)
