// Stand-in for Google Maps' MapView (play-services-maps is left out of the build: its map needs Google Play
// services, which Robolectric and this machine lack). A plain view in one solid placeholder colour that
// hands its GoogleMap stand-in to getMapAsync at once; dragging it pans the map's camera, so a person can
// choose a place. It has nothing to start or stop with the screen's lifecycle.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val map = GoogleMap()
    private var lastX = 0f
    private var lastY = 0f

    init {
        setBackgroundColor(0xFFE8E4D8.toInt())
    }

    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)

    fun onCreate(savedInstanceState: Bundle?) = Unit
    fun onStart() = Unit
    fun onResume() = Unit
    fun onPause() = Unit
    fun onStop() = Unit
    fun onDestroy() = Unit

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!map.uiSettings.isScrollGesturesEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> map.gestureStarted()
            MotionEvent.ACTION_MOVE -> map.panBy(event.x - lastX, event.y - lastY, resources.displayMetrics.density)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> map.gestureEnded()
        }
        lastX = event.x
        lastY = event.y
        return true
    }
}
