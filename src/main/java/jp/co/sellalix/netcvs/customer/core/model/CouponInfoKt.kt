/*
 * Defines two fixed CouponInfo samples that share one applied coupon: one with no errors and zero
 * totals, one with errors.
 */
@file:JvmName("CouponInfoKt")

package jp.co.sellalix.netcvs.customer.core.model

val previewCouponInfo = CouponInfo(
    applyCouponInfo = ApplyCouponInfo(
        couponCd = "code",
        couponName = "name",
        couponGetMethod = "method",
        couponType = "type"
    ),
    goodsErrorCodeList = null,
    maxPrice = 0,
    maxCigarettePrice = 0
)

/**
 * Three goods error codes and nonzero totals give a sample where the error list is populated.
 */
val previewCouponInfoError = CouponInfo(
    applyCouponInfo = ApplyCouponInfo(
        couponCd = "code",
        couponName = "name",
        couponGetMethod = "method",
        couponType = "type"
    ),
    goodsErrorCodeList = listOf("SC_W_CUS0113","SC_W_CUS0100", "SC_W_CUS1612"),
    maxPrice = 999999,
    maxCigarettePrice = 123456
)
