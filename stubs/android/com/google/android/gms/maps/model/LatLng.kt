// Stand-in for Google Maps' LatLng (play-services-maps is left out of the build: its map needs Google Play
// services, which Robolectric and this machine lack): a point on the earth in degrees.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
