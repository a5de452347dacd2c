/*
 * Runs initFetchAppSessionToken again and returns whatever that call returns.
 */
package jp.co.sellalix.netcvs.customer.feature.init

private suspend fun G04AddressMapViewModel.retryInitFetchAppSessionToken() =
    initFetchAppSessionToken()
