/*
 * Runs logoutRequest through a plain suspend wrapper.
 */
package jp.co.sellalix.netcvs.customer.app

/**
 * ログアウト実行処理
 *
 * [G01LauncherViewModel.logoutRequest]を呼び出す
 */
internal suspend fun G01LauncherViewModel.logoutRequestCall() {
    logoutRequest()
}
