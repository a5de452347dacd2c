/*
 * Shows a MapView that the caller passes in inside Compose, and reapplies a fixed map setup each
 * time the view updates. A remembered flag makes the camera move to the given center and zoom only
 * once per composition, so later updates keep the user's own pan and zoom. The caller's callback
 * runs last on every update.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import jp.co.sellalix.netcvs.customer.core.ui.R

@Composable
fun BaseGoogleMap(
    mapView: MapView,
    mapCenterLatLng: LatLng,
    currentZoomValue: Float,
    minZoomValue: Float = MinZoom,
    maxZoomValue: Float = MaxZoom,
    mapAvailable: Boolean,
    setGoogleMapSetting: (GoogleMap) -> Unit
) {
    val context = LocalContext.current
    // The camera is moved to the center only on the first update
    var shouldSetLatLng by remember { mutableStateOf(true) }

    // The factory returns the caller's MapView instead of creating one, so the caller keeps
    // control of its lifecycle.
    AndroidView(factory = {
        mapView
    }, update = { mapView ->
        mapView.getMapAsync { googleMap ->
            googleMap.clear()
            // clear() above removes all overlays on every update, so setGoogleMapSetting must add
            // them again each time.
            if (shouldSetLatLng) {
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(mapCenterLatLng, currentZoomValue)))
                shouldSetLatLng = false
            }
            googleMap.uiSettings.isZoomControlsEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            // When mapAvailable is false, zoom and scroll gestures are off and the map stays
            // fixed.
            googleMap.uiSettings.isZoomGesturesEnabled = mapAvailable
            googleMap.uiSettings.isScrollGesturesEnabled = mapAvailable
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.setMinZoomPreference(minZoomValue)
            googleMap.setMaxZoomPreference(maxZoomValue)
            googleMap.setIndoorEnabled(true)
            googleMap.isBuildingsEnabled = false
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
            // Runs after the fixed settings, so anything it sets overrides them.
            setGoogleMapSetting(googleMap)
        }
    })
}

/**
 * 17 lies inside the default 14 to 21 zoom bounds below.
 */
const val DefaultInitZoom = 17f
const val MinZoom = 14f
const val MaxZoom = 21f
