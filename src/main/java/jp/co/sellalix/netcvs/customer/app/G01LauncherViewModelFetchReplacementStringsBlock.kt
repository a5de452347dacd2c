/*
 * Passes onStrResFetched unchanged to fetchReplacementStrings as a suspend step.
 */
package jp.co.sellalix.netcvs.customer.app

internal suspend fun G01LauncherViewModel.fetchReplacementStringsBlock(
    onStrResFetched: () -> Unit,
) {
    fetchReplacementStrings(onStrResFetched)
}
