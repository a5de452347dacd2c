/*
 * Holds four nullable coupon strings copied unchanged from ApplyCouponInfoModel by of; every
 * property defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.ApplyCouponInfoModel

data class ApplyCouponInfo(
    val couponCd: String? = null,
    ///
    /// クーポン名
    ///
    val couponName: String? = null,
    ///
    /// 獲得方法
    ///
    val couponGetMethod: String? = null,
    ///
    /// クーポン種別
    ///
    val couponType: String? = null,
) {
    companion object {
        /**
         * Performs no validation or defaulting, so a null field in the model stays null here.
         */
        fun of(value: ApplyCouponInfoModel) = ApplyCouponInfo(
            couponCd = value.couponCd,
            couponName = value.couponName,
            couponGetMethod = value.couponGetMethod,
            couponType = value.couponType,
        )
    }
}
