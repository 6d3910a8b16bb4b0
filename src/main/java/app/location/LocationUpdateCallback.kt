package app.location

import kotlinx.coroutines.flow.MutableStateFlow
import app.geo.MapMarkerLocation as LatLng
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback

class LocationUpdateCallback(
    private val locationData: MutableStateFlow<LatLng?>,
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // When lastLocation is null, nothing is set and locationData keeps its previous value.
        locationResult.lastLocation?.let { location ->
            locationData.value = LatLng(location.latitude, location.longitude)
        }
    }
}
