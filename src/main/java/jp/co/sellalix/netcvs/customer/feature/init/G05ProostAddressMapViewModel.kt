package jp.co.sellalix.netcvs.customer.feature.init

import com.google.android.gms.maps.model.LatLng

import jp.co.sellalix.netcvs.customer.core.model.CigaretteAddressPositionSetting

/**
 * A non-origin center makes isCenterLatLngFetched true, so the preview shows the fetched state.
 */
val previewG05ProostAddressMapUiState = G05ProostAddressMapUiState(
  strResMap = previewStringResourceG05Map,
  cigaretteAddressInfo = CigaretteAddressPositionSetting(),
  centerLatLng = LatLng(35.68137123550516, 139.76732865303774),
  cigaretteLatLng = LatLng(35.68137123550516, 139.76732865303774),
  storeNo = null,
  cigarettePostalCode = null,
  mapAvailable = false,
  currentZoomValue = 17f,
  isProcessing = false,
  proostDeliverySeqNo = null
)
