/*
 * Suspending extension on G31MyPageViewModel that hands the logout callback to logoutRequest.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

/**
 * ログアウト処理コールバック
 */
internal suspend fun G31MyPageViewModel.logoutRequestCallback() {
    // No try here, so any exception from logoutRequest reaches the caller.
    logoutRequest()
}
