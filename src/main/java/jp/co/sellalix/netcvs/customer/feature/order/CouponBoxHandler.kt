/*
 * Holds an isNavigating flag fixed at construction and, when invoked, suspends on the view model's
 * getCouponBox with that flag.
 */
package jp.co.sellalix.netcvs.customer.feature.order

/**
 * ViewModel 側 [G21PurchaseConfirmViewModel.getCouponBox] に処理を委譲する。
 */
class CouponBoxHandler(
    private val model: G21PurchaseConfirmViewModel,
    private val isNavigating: Boolean
) {
    suspend operator fun invoke() {
        model.getCouponBox(isNavigating)
    }
}
