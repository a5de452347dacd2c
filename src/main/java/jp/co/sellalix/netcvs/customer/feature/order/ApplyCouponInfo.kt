package jp.co.sellalix.netcvs.customer.feature.order

/**
 * Immutable data class bundling three coupon strings, with generated equality and copy.
 */
data class ApplyCouponInfo(
    val campaignCode: String,
    val couponName: String,
    val couponGetMethod: String,
)
