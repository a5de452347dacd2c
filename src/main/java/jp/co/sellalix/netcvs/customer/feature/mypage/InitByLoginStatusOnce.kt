/*
 * Exposes the view model's login-status initialisation as a suspending extension function.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

suspend fun G31MyPageViewModel.initByLoginStatusOnce() {
    initByLoginStatus()
}
