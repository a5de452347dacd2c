/*
 * Reverse-geocodes the map's current center into a postal code, or shows a dialog and returns
 * null.
 */
package jp.co.sellalix.netcvs.customer.feature.init

internal suspend fun G04AddressMapViewModel.reverseGeocodePostalCode(): String? {
    return runCatching {
        val centerLatLng = uiState.value.centerLatLng
        deliveryRepository.getReverseGeocoding(
            centerLatLng.latitude,
            centerLatLng.longitude,
        ).postalCode
    }.getOrElse {
        // The non-local return skips the null branch below.
        _uiEvent.emit(
            G04ScreenEvent.G04InformationRequestErrorDialog,
        )
        karteEvent(
            eventFlag = "search_error",
        )
        return null
    } ?: run {
        _uiEvent.emit(
            G04ScreenEvent.G04NoStoreAvailableDialog(),
        )
        return null
    }
}
