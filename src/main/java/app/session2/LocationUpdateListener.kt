/*
 * Feeds location callbacks into a shared flow, where each single fix replaces lastLocation with
 * its latitude and longitude. The other callbacks defer to LocationListener's default
 * implementations inside try blocks that discard any Throwable.
 */
package app.session2

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import app.geo.MapMarkerLocation
import kotlinx.coroutines.flow.MutableStateFlow

internal class LocationUpdateListener(
    provider: String,
    private val lastLocation: MutableStateFlow<MapMarkerLocation?>
) : LocationListener {

    /**
     * Only latitude and longitude are kept; accuracy, time and provider are dropped, so a coarse
     * fix can overwrite a precise one.
     */
    override fun onLocationChanged(location: Location) {
        val geoData = MapMarkerLocation(location.latitude, location.longitude)
        lastLocation.value = geoData
    }

    override fun onProviderDisabled(provider: String) {
        try {
            super.onProviderDisabled(provider)
        } catch (_: Throwable) {
        }
    }

    override fun onProviderEnabled(provider: String) {
        try {
            super.onProviderEnabled(provider)
        } catch (_: Throwable) {
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        try {
            super.onStatusChanged(provider, status, extras)
        } catch (_: Throwable) {
        }
    }

    override fun onFlushComplete(requestCode: Int) {
        try {
            super.onFlushComplete(requestCode)
        } catch (_: Throwable) {
        }
    }

    /**
     * Batched deliveries go to the default implementation, which passes each location to the
     * single-fix overload above.
     */
    override fun onLocationChanged(locations: MutableList<Location>) {
        try {
            super.onLocationChanged(locations)
        } catch (_: Throwable) {
        }
    }
}
