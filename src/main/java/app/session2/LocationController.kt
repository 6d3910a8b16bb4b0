/*
 * Runs two location sources that both write into one shared lastLocation flow, which readers
 * observe for the latest map position. start does nothing unless both fine and coarse location
 * permissions are granted. Otherwise it creates the sources on first use and starts them. stop
 * halts both sources and drops them, so the next start builds fresh instances.
 */
package app.session2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.geo.MapMarkerLocation
import app.location.LocationProviderFactory
import app.location.LocationTracker
import app.location.UserLocationRepository
import app.tracking.LocationSource
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Location controller combining LocationProvider and LocationTracker.
 *
 * Requires permissions:
 * - ACCESS_FINE_LOCATION
 * - ACCESS_COARSE_LOCATION
 */
internal class LocationController(
    private val context: Context,
    private val locationProviderCreator: LocationProviderFactory,
) : LocationSource, UserLocationRepository {

    /**
     * Shared sink passed to both sources, so whichever reports last sets its value. It stays null
     * until a fix arrives.
     */
    val lastLocation = MutableStateFlow<MapMarkerLocation?>(null)

    private var locationProvider: LocationProvider? = null
    private var fallbackProvider: LocationTracker? = null

    override fun start() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return

        // These null checks stop a repeated start from creating second instances; the existing
        // sources are simply started again.
        if (locationProvider == null) {
            locationProvider = LocationProvider(
                context = context,
                lastLocation = lastLocation,
            )
        }
        if (fallbackProvider == null) {
            fallbackProvider = LocationTracker(context, lastLocation)
        }

        locationProvider?.start()
        fallbackProvider?.startUpdates()
    }

    override fun stop() {
        locationProvider?.stop()
        fallbackProvider?.stopUpdates()
        // Clearing the references makes a later start build new objects, which is needed because
        // LocationProvider cannot request updates again once stopped.
        locationProvider = null
        fallbackProvider = null
    }

    /** Starts the updates again (the catalog resumes them with its screen). */
    fun startUpdates() = start()

    /** Stops the updates (the catalog stops them when its screen pauses or an address is found). */
    fun stopUpdates() = stop()
}
