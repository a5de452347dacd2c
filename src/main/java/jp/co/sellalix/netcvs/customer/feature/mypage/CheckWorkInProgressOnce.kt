/*
 * Exposes the view model's work-in-progress check as a suspending extension function.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

suspend fun G31MyPageViewModel.checkWorkInProgressOnce() {
    checkWorkInProgress()
}
