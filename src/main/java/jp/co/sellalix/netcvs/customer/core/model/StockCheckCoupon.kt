/*
 * Builds StockCheckCoupon values from either the stock-check API model or an applied coupon,
 * filling in fixed defaults for flags that the source lacks.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.StockCheckCouponModel

data class StockCheckCoupon(
    val couponCd: String? = null,
    val couponName: String? = null,
    val couponGetMethod: String? = null,
    val couponType: String? = null,
    val partShortageCouponReleaseFg: Boolean? = null,
    val couponCodeUsingFg: Boolean = false,
) {
    companion object {
        /**
         * Copies each field as it is, except that a null couponCodeUsingFg from the API becomes
         * false, so this flag is never null here.
         */
        fun of(value: StockCheckCouponModel) = StockCheckCoupon(
            couponCd = value.couponCd,
            couponName = value.couponName,
            couponGetMethod = value.couponGetMethod,
            couponType = value.couponType,
            partShortageCouponReleaseFg = value.partShortageCouponReleaseFg,
            couponCodeUsingFg = value.couponCodeUsingFg ?: false,
        )

        /**
         * Accepts null, in which case every copied field stays null. The part-shortage flag is
         * always null and couponCodeUsingFg is always false, whatever the input.
         */
        fun of(value: ApplyCouponInfo?) = StockCheckCoupon(
            couponCd = value?.couponCd,
            couponName = value?.couponName,
            couponGetMethod = value?.couponGetMethod,
            couponType = value?.couponType,
            partShortageCouponReleaseFg = null,
            couponCodeUsingFg = false,
        )
    }
}
