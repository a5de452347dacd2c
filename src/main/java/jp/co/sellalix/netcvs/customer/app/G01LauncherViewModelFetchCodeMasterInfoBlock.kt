/*
 * Thin wrapper that exposes fetchCodeMasterInfo as a suspend launcher step.
 */
package jp.co.sellalix.netcvs.customer.app

internal suspend fun G01LauncherViewModel.fetchCodeMasterInfoBlock() {
    fetchCodeMasterInfo()
}
