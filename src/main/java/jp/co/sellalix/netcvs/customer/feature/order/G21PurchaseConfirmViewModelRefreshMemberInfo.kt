/*
 * Suspending entry point that passes the flag unchanged to the view model's refreshMemberInfo.
 */
package jp.co.sellalix.netcvs.customer.feature.order

/**
 * 会員情報を更新する
 * @param needMemberInfo 会員情報が必要かどうか
 */
suspend fun G21PurchaseConfirmViewModel.refreshMemberInfoIfNeeded(needMemberInfo: Boolean) {
    refreshMemberInfo(needMemberInfo)
}
