/*
 * Registers listeners with Android's LocationManager for several providers, and each listener
 * pushes fixes into the shared lastLocation flow. Construction seeds the flow with the passive
 * provider's last known location, if there is one. start requests updates, while stop removes them
 * and releases the manager. Failed requests are reported to the analytics error listeners instead
 * of being thrown.
 */
package app.session2

import android.content.Context
import android.location.LocationManager
import android.os.Build
import logging.AnalyticsLogger
import app.geo.MapMarkerLocation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Requests updates from the LocationManager providers:
 * gps, network, passive, fused (API 31+)
 */
internal class LocationProvider(
    context: Context,
    lastLocation: MutableStateFlow<MapMarkerLocation?>
) {

    /**
     * Null when the system service is unavailable, in which case every call below is skipped.
     */
    private var locationManager: LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    private val gpsListener = LocationUpdateListener("gps", lastLocation)
    private val networkListener = LocationUpdateListener("gps", lastLocation)
    private val passiveListener = LocationUpdateListener("gps", lastLocation)
    private val fusedListener = LocationUpdateListener("fused", lastLocation)

    init {
        locationManager?.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)?.let { location ->
            lastLocation.value = MapMarkerLocation(
                location.latitude,
                location.longitude,
            )
        }
    }

    fun start() {
        // Start LocationManager providers
        locationManager?.requestUpdatesSafely(LocationManager.GPS_PROVIDER, gpsListener)
        locationManager?.requestUpdatesSafely(LocationManager.NETWORK_PROVIDER, networkListener)
        locationManager?.requestUpdatesSafely(LocationManager.PASSIVE_PROVIDER, passiveListener)
        // The fused provider is requested only on API 31 (S) and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            locationManager?.requestUpdatesSafely("fused", fusedListener)
        }
    }

    fun stop() {
        // Stop LocationManager providers
        locationManager?.removeUpdates(gpsListener)
        locationManager?.removeUpdates(networkListener)
        locationManager?.removeUpdates(passiveListener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            locationManager?.removeUpdates(fusedListener)
        }
        // After this the instance cannot request updates again, so LocationController creates a
        // new one instead.
        locationManager = null
    }

    private fun LocationManager.requestUpdatesSafely(provider: String, listener: LocationUpdateListener) {
        try {
            // Asks for updates with a minimum interval of 1000 ms and a minimum distance of 10
            // metres between them.
            requestLocationUpdates(
                provider,
                1000L,
                10f,
                listener
            )
        } catch (error: Exception) {
            // Report the failure to every registered error listener
            for (errorListener in AnalyticsLogger.listeners) {
                // Any exception, such as a SecurityException or an unknown provider, goes to each
                // listener along with this LocationManager. The remaining providers are still
                // requested.
                errorListener.onError(this, null, error)
            }
        }
    }
}
