/*
 * Suspending coupon contract: list box coupons and apply one. couponCode and nanacoPointBalance
 * are nullable, and isNavigating defaults to false in both calls.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository

import jp.co.sellalix.netcvs.customer.core.model.ApplyCouponTotal
import jp.co.sellalix.netcvs.customer.core.model.BoxCouponInfo

interface CouponRepository {
    suspend fun getBoxCouponInfoList(
        isNavigating: Boolean = false
    ): List<BoxCouponInfo>

    suspend fun setUseCoupon(
        couponGetMethod: String,
        couponCode: String?,
        nanacoPointBalance: Int?,
        isNavigating: Boolean = false
    ): ApplyCouponTotal
}
