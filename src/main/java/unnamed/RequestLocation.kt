package unnamed

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One position fix from whichever of the given providers answers first. Updates are asked from all
 * of them and stopped after the first fix or on cancellation; a missing permission throws
 * SecurityException.
 */
@SuppressLint("MissingPermission")
suspend fun requestLocation(locationManager: LocationManager, providers: List<String>): GeoPosition =
    suspendCancellableCoroutine { continuation ->
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                locationManager.removeUpdates(this)
                if (continuation.isActive) {
                    continuation.resume(GeoPosition(location.latitude, location.longitude, location.accuracy))
                }
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }
        }
        continuation.invokeOnCancellation { locationManager.removeUpdates(listener) }
        for (provider in providers) {
            locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        }
    }
