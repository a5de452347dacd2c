/*
 * Suspending wrapper that only calls logoutRequest.
 */
package jp.co.sellalix.netcvs.customer.feature.order

internal suspend fun G26ChangePaymentMethodViewModel.logoutRequestSuspend() {
    logoutRequest()
}
