package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

/**
 * マップ状態群
 */
internal class MapUiParams(
    val uiState: G41CorrectAddressMapUiState,
    val onCameraMovingLatLng: MutableState<LatLng?>,
    val cameraIsMoving: MutableState<Boolean>,
    val updateCurrentZoomValue: (Float) -> Unit,
    val checkCorrectPinDistance: (LatLng) -> Unit,
    val updateMapCenterLatLng: (LatLng) -> Unit,
    val onCameraMoving: (Boolean) -> Unit,
    val onMapLoaded: () -> Unit
)
