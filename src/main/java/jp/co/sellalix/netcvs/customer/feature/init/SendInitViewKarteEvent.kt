/*
 * Sends an init_view flag through karteEvent and returns its result.
 */
package jp.co.sellalix.netcvs.customer.feature.init

private suspend fun G04AddressMapViewModel.sendInitViewKarteEvent() =
    karteEvent(
        eventFlag = "init_view",
    )
