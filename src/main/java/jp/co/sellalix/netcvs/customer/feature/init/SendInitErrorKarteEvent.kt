/*
 * Sends an init_error flag through karteEvent and returns its result.
 */
package jp.co.sellalix.netcvs.customer.feature.init

private suspend fun G04AddressMapViewModel.sendInitErrorKarteEvent() =
    karteEvent(
        eventFlag = "init_error",
    )
