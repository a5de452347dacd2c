/*
 * Predicate that accepts a box coupon whose coupon code equals the code of the coupon currently
 * applied in the given UI state.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import jp.co.sellalix.netcvs.customer.core.model.BoxCouponInfo

private class BoxCouponMatcher(private val state: G21PurchaseConfirmUiState) : (BoxCouponInfo) -> Boolean {
    override fun invoke(boxCouponInfo: BoxCouponInfo): Boolean {
        return boxCouponInfo.couponCd == state.orderCustomerInfo.applyCouponInfo?.couponCd
    }
}
