/*
 * Extension on G07HomeViewModel that forwards isNavigating unchanged to updateCouponArea.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal suspend fun G07HomeViewModel.couponAreaOnce(isNavigating: Boolean) {
    updateCouponArea(isNavigating)
}
