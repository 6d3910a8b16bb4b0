/*
 * Feeds device positions from the fused location provider into a shared MapMarkerLocation flow.
 * startUpdates registers the callback, which writes each reported position into lastLocation.
 * stopUpdates removes the callback and drops the client.
 */
package app.location

import android.content.Context
import android.os.Looper
import app.geo.MapMarkerLocation
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.TimeUnit

class LocationTracker(
    context: Context,
    lastLocation: MutableStateFlow<MapMarkerLocation?>,
) {
    private var fusedClient: FusedLocationProviderClient? =
        LocationServices.getFusedLocationProviderClient(context)
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        // Requests an update about every 60,000 ms.
        setInterval(TimeUnit.SECONDS.toMillis(60))
        setPriority(100)
    }
    private val locationCallback: LocationUpdateCallback =
        LocationUpdateCallback(lastLocation)

    fun startUpdates() {
        // Callbacks run on the main thread's looper.
        fusedClient?.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper(),
        )
    }

    fun stopUpdates() {
        fusedClient?.removeLocationUpdates(
            locationCallback,
        )
        // With the client gone, later startUpdates calls do nothing, so a stopped tracker cannot
        // be restarted.
        fusedClient = null
    }
}
