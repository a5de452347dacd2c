/*
 * Suspending extension that forwards a prefecture menu option to getCityCountry and returns its
 * Boolean.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.ui.MenuItem

suspend fun G06AddressInputViewModel.checkCityCountry(prefectureOption: MenuItem): Boolean {
    return getCityCountry(prefectureOption)
}
