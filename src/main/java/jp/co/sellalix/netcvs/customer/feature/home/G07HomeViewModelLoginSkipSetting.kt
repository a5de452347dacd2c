/*
 * Extension taking no arguments that returns whatever getLoginSkipSetting returns.
 */
package jp.co.sellalix.netcvs.customer.feature.home

internal suspend fun G07HomeViewModel.loginSkipSettingOnce() =
    getLoginSkipSetting()
