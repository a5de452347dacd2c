// Stand-in for Google Maps' CircleOptions: a circle to draw on the map (centre, radius in metres, colours,
// stroke width), built step by step.
package com.google.android.gms.maps.model

class CircleOptions {
    var center: LatLng? = null
        private set
    var radius = 0.0
        private set
    var fillColor = 0
        private set
    var strokeColor = 0xFF000000.toInt()
        private set
    var strokeWidth = 10f
        private set

    fun center(center: LatLng) = apply { this.center = center }
    fun radius(radius: Double) = apply { this.radius = radius }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
}
