/*
 * Defines one fixed ApplyCouponTotal with sample prices and cigaretteOrderFlag set to false.
 */
@file:JvmName("ApplyCouponTotalKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price

val previewApplyCouponTotal = ApplyCouponTotal(
    applyCouponInfo = previewApplyCouponInfo.copy(couponCd = "ApplyCouponTotalCouponCode"),
    taxInSubtotal = Price(100),
    discountAmount = Price(50),
    cigaretteOrderFlag = false,
    taxExTotalPrice = Price(100),
    taxInTotalPrice = Price(100),
)
