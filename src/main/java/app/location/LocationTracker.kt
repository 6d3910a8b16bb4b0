package app.location

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.flow.MutableStateFlow as MutableLocationLiveData
import kb.d_2
import java.util.concurrent.TimeUnit

class LocationTracker(
    context: Context,
    lastLocation: MutableLocationLiveData,
) {
    private var fusedClient: d_2? = d_2(context)
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        // 60 seconds converted to 60,000 milliseconds.
        e(TimeUnit.SECONDS.toMillis(60))
        f(100)
    }
    /**
     * The same callback object is passed to both the start and the stop call.
     */
    private val locationCallback: LocationUpdateCallback =
        LocationUpdateCallback(lastLocation)

    fun startUpdates() {
        fusedClient?.f(
            locationRequest,
            locationCallback,
            Looper.getMainLooper(),
        )
    }

    fun stopUpdates() {
        fusedClient?.e(
            locationCallback,
        )
        // Once stopped, fusedClient stays null, so later startUpdates calls do nothing.
        fusedClient = null
    }
}
