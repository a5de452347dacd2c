/*
 * Wraps a MapView as a function object that moves its camera to a position and zoom through
 * moveCamera.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng

internal class MoveCameraAction(private val mapView: MapView) : (LatLng, Float) -> Unit {
    override fun invoke(latLng: LatLng, zoomValue: Float) {
        moveCamera(mapView, latLng, zoomValue)
    }
}
