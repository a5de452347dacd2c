/*
 * Private wrapper exposing getLocationInfo's Result to the address map view model.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.LocationInfo

private suspend fun G04AddressMapViewModel.locationInfoResult(): Result<LocationInfo> = getLocationInfo()
