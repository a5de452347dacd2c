// Stand-in for Google Maps' UiSettings: which controls and gestures the map offers. The MapView stand-in
// pans only while scroll gestures are on; it draws no controls.
package com.google.android.gms.maps

class UiSettings {
    var isZoomControlsEnabled = true
    var isMyLocationButtonEnabled = true
    var isZoomGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var isMapToolbarEnabled = true
}
