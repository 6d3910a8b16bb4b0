package app.location

import kotlinx.coroutines.flow.MutableStateFlow
import app.geo.MapMarkerLocation
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback

class LocationUpdateCallback(
    private val locationData: MutableStateFlow<MapMarkerLocation?>,
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // When lastLocation is null, nothing is set and locationData keeps its previous value.
        locationResult.lastLocation?.let { location ->
            locationData.value = MapMarkerLocation(location.latitude, location.longitude)
        }
    }
}
