/*
 * Defines a sample ApplyCouponInfo whose four fields are all null.
 */
@file:JvmName("ApplyCouponInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewApplyCouponInfo = ApplyCouponInfo(
    couponCd = null,
    couponName = null,
    couponGetMethod = null,
    couponType = null,
)
