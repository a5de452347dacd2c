@file:JvmName("ApplyCouponTotalKt")

package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.Price

/**
 * With couponApplyStatus false, afterApplyCouponTotalPrice equals salesTotalPrice (100), despite a
 * maximum discount of 50.
 */
val previewApplyCouponTotal = ApplyCouponTotal(
    applyCouponInfo = previewApplyCouponInfo.copy(couponCd = "ApplyCouponTotalCouponCode"),
    buyApplyCouponPrice = Price(100),
    maxDiscountApplyCouponPrice = Price(50),
    couponApplyStatus = false,
    salesTotalPrice = Price(100),
    afterApplyCouponTotalPrice = Price(100),
)
