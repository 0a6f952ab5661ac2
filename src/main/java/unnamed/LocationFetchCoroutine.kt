/*
 * Checks location permissions, picks the enabled providers, waits up to 15 seconds for a position
 * and passes it to the result callback only while the lifecycle is at least STARTED. Denied
 * permission, no usable provider, timeout, security errors and other exceptions each put a string
 * resource into messageState. The finally block clears the loading and busy flags on every exit
 * path.
 */
package unnamed

import android.content.Context
import android.location.LocationManager

import com.privolix.android.R

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Looks up the current location from the enabled providers and hands it to the result callback,
 * reporting permission, provider and timeout problems through the message state.
 */
class LocationFetchCoroutine(
  private val context: Context,
  private val lifecycle: LifecycleTracker,
  private val messageState: StateValue<Int>,
  private val resultSink: StateValue<(GeoPosition, Boolean) -> Unit>,
  private val loadingFlag: StateValue<Boolean>,
  private val busyFlag: StateValue<(Boolean) -> Unit>,
) {
	suspend operator fun invoke(scope: CoroutineScope) {
    try {
        // A result of 0 counts as granted; fine permission decides whether GPS may be used and
        // whether the result is marked approximate.
        val precise = PermissionChecks.check(context, "android.permission.ACCESS_FINE_LOCATION") == 0
        if (!precise && PermissionChecks.check(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            messageState.value = R.string.location_denied
            return
        }
        val locationManager = context.getSystemService("location") as LocationManager
        val providers = buildList {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) add(LocationManager.NETWORK_PROVIDER)
            // For example, coarse-only permission with the network provider enabled gives a list
            // holding just the network provider.
            if (precise && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) add(LocationManager.GPS_PROVIDER)
        }
        if (providers.isEmpty()) {
            messageState.value = R.string.location_disabled
            return
        }
        val location: GeoPosition = withTimeout(15000L) {
            requestLocation(locationManager, providers)
        }
        // If the screen dropped below STARTED while waiting, the position is not delivered.
        if (lifecycle.state >= ZoneState.STARTED) {
            // The second argument is true when only coarse permission was granted.
            resultSink.value(location, !precise)
        }
    } catch (e: TimeoutCancellationException) {
        // This must come before the CancellationException catch, because a timeout is a kind of
        // cancellation.
        messageState.value = R.string.location_timeout
    } catch (e: CancellationException) {
        // Real cancellation is rethrown so the coroutine stops instead of showing an error.
        throw e
    } catch (e: SecurityException) {
        messageState.value = R.string.location_denied
    } catch (e: Exception) {
        messageState.value = R.string.location_unavailable
    } finally {
        AppHelpers.setFlag(loadingFlag, false)
        busyFlag.value(false)
    }
  }
}
