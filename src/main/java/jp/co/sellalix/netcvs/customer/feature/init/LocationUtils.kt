/*
 * Stateless helpers for location work: checking fine-location permission and whether location is
 * switched on, converting a Location to a LatLng, and building Location objects from fixed or
 * given coordinates. They also request a single location fix from a FusedLocationProviderClient.
 * The permission check is the precondition for requestLocationResultCallback, which suppresses the
 * lint permission warning instead of checking permission itself.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng

object LocationUtils {
    fun isLocationPermissionGranted(context: Context) =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    fun isLocationEnabled(context: Context): Boolean {
        val locationManager: LocationManager? =
            ContextCompat.getSystemService(context, LocationManager::class.java)
        // If no LocationManager can be obtained, location is treated as switched off.
        return locationManager?.isLocationEnabled ?: false
    }

    fun getPosition(location: Location) = LatLng(location.latitude, location.longitude)

    /**
     * Fallback Location built from fixed coordinates and tagged with the GPS provider name. No
     * real fix is obtained here.
     */
    fun getDefaultLocation() = Location(LocationManager.GPS_PROVIDER).apply {
        val location = LatLng(35.68137123550516, 139.76732865303774)
        latitude = location.latitude
        longitude = location.longitude
    }

    fun getLocation(latitude: Double, longitude: Double) =
        Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
        }

    /**
     * Callers must ensure fine-location permission first, for example with
     * isLocationPermissionGranted. Without it, the update request can throw a SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationResultCallback(
        fusedLocationProviderClient: FusedLocationProviderClient,
        locationResultCallback: (LocationResult) -> Unit
    ) {
        val locationCallback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                locationResultCallback.invoke(locationResult)
                // Removing the callback after its first result makes this a one-shot request, so
                // locationResultCallback runs at most once per call.
                fusedLocationProviderClient.removeLocationUpdates(this)
            }
        }

        val request = LocationRequest.create().apply {
            // Zero intervals ask for the first update as soon as the provider can deliver it.
            interval = 0L
            fastestInterval = 0L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        // Updates are delivered on the calling thread's looper. On a thread without a looper, no
        // updates are requested and locationResultCallback never runs.
        val looper = Looper.myLooper()
        if (looper != null) {
            fusedLocationProviderClient.requestLocationUpdates(
                request,
                locationCallback,
                looper
            )
        }
    }
}
