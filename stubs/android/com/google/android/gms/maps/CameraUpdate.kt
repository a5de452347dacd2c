// Stand-in for Google Maps' CameraUpdate and CameraUpdateFactory: a change of the camera, applied to the
// current position by GoogleMap.moveCamera / animateCamera.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(private val change: (CameraPosition) -> CameraPosition) {
    fun applyTo(position: CameraPosition) = change(position)
}

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate { position }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate { CameraPosition(it.target, zoom) }
}
