// Stand-in for Google Maps' OnMapReadyCallback: receives the map of a MapView.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
