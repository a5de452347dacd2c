/*
 * Stands in for CouponRepository with fixed preview data: the same box coupon list for either
 * navigation flag, and one preview coupon total from setUseCoupon whatever method, code or point
 * balance is passed, nulls included.
 */
package jp.co.sellalix.netcvs.customer.core.domain.repository.dummy

import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository
import jp.co.sellalix.netcvs.customer.core.model.ApplyCouponTotal
import jp.co.sellalix.netcvs.customer.core.model.BoxCouponInfo
import jp.co.sellalix.netcvs.customer.core.model.previewApplyCouponTotal
import jp.co.sellalix.netcvs.customer.core.model.previewBoxCouponInfoList

class DummyCouponRepository : CouponRepository {
    override suspend fun getBoxCouponInfoList(isNavigating: Boolean): List<BoxCouponInfo> =
        previewBoxCouponInfoList

    override suspend fun setUseCoupon(
        couponGetMethod: String,
        couponCode: String?,
        nanacoPointBalance: Int?,
        isNavigating: Boolean
    ): ApplyCouponTotal = previewApplyCouponTotal
}
