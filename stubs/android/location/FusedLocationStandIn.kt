// Stand-in for Google Play services' fused location provider (FusedLocationProviderClient) and its
// location-settings check, which Robolectric and devices without Play services lack. It answers
// every location request at once, on the caller's looper, with the location set for the run (the
// `standin.location` system property "lat,lng", or `location`); with none set the answer holds no
// location, as on a device without a fix. The settings check passes while the system location
// setting is on.
package location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

object FusedLocationStandIn {
    /** The location of this run; null falls back to the `standin.location` property. */
    @JvmStatic
    var location: Location? = null

    private fun current(): Location? = location ?: System.getProperty("standin.location")
        ?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
        ?.let { (lat, lng) -> Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng } }

    /** The real client where Play services run, else this stand-in. */
    @JvmStatic
    fun client(context: Context): FusedLocationProviderClient =
        if (playServices(context)) {
            LocationServices.getFusedLocationProviderClient(context)
        } else {
            standIn
        }

    // The check itself throws where the manifest lacks the Play services version tag.
    private fun playServices(context: Context) = runCatching {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }.getOrDefault(false)

    /** The real settings check where Play services run, else the system location setting. */
    @JvmStatic
    fun checkLocationSettings(context: Context, request: LocationSettingsRequest): Task<LocationSettingsResponse> = when {
        playServices(context) -> LocationServices.getSettingsClient(context).checkLocationSettings(request)
        context.getSystemService(LocationManager::class.java)?.isLocationEnabled == true -> Tasks.forResult(null)
        else -> Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
    }

    private val standIn = Proxy.newProxyInstance(
        FusedLocationProviderClient::class.java.classLoader,
        arrayOf(FusedLocationProviderClient::class.java),
    ) { _, method, args ->
        when (method.name) {
            "requestLocationUpdates" -> {
                val callback = args?.firstOrNull { it is LocationCallback } as LocationCallback?
                val looper = args?.firstOrNull { it is Looper } as Looper? ?: Looper.getMainLooper()
                val locations = listOfNotNull(current())
                if (callback != null) Handler(looper).post { callback.onLocationResult(LocationResult.create(locations)) }
                Tasks.forResult(null)
            }
            "getLastLocation", "getCurrentLocation" -> Tasks.forResult(current())
            "toString" -> "FusedLocationStandIn"
            "hashCode" -> 0
            "equals" -> args?.firstOrNull() === this
            else -> if (Task::class.java.isAssignableFrom(method.returnType)) Tasks.forResult(null) else null
        }
    } as FusedLocationProviderClient
}
