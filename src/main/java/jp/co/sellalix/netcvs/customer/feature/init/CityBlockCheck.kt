/*
 * Suspending extension that forwards a town/village menu option to getCityBlock and returns its
 * Boolean.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.ui.MenuItem

suspend fun G06AddressInputViewModel.checkCityBlock(townVillageOption: MenuItem): Boolean {
    return getCityBlock(townVillageOption)
}
