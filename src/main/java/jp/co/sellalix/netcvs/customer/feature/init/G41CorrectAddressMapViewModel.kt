package jp.co.sellalix.netcvs.customer.feature.init

import com.google.android.gms.maps.model.LatLng

/**
 * These values equal the UiState defaults (65.0, 19f, 18f, 21f); keep both in step so the preview
 * matches runtime.
 */
private const val CircleRadiusFor0192 = 65.0

/**
 * The initial zoom of 19 sits inside the 18–21 min/max range.
 */
private const val InitZoomFor0193 = 19.0f

private const val MinZoomFor0193 = 18.0f

private const val MaxZoomFor0193 = 21.0f

/** プレビュー用のUI状態 */
val previewG41CorrectAddressMapUiState = G41CorrectAddressMapUiState(
    strResMap = previewStringResourceG41Map,
    correctLatLng = LatLng(0.0, 0.0),
    circleCenterLatLng = LatLng(0.0, 0.0),
    mapCenterLatLng = LatLng(0.0, 0.0),
    currentZoomValue = InitZoomFor0193,
    minZoomLevel = MinZoomFor0193,
    maxZoomLevel = MaxZoomFor0193,
    circleRadius = CircleRadiusFor0192,
    mapAvailable = false,
    isProcessing = false,
    isMapPinAvailable = true,
)
