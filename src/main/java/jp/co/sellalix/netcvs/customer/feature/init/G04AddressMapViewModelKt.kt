/*
 * Defines one fixed G04AddressMapUiState built from positional arguments.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import com.google.android.gms.maps.model.LatLng

/**
 * Apart from the coordinate pair and a float, every flag is false or null.
 */
val previewG04AddressMapUiState: G04AddressMapUiState = G04AddressMapUiState(
    previewStringResourceG04Map,
    LatLng(35.68137123550516, 139.76732865303774),
    null,
    "",
    false,
    false,
    null,
    false,
    false,
    false,
    false,
    false,
    false,
    17.0f,
    false
)
