package app.location

import kotlinx.coroutines.flow.MutableStateFlow as MutableLocationLiveData
import geo.LatLng
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback

class LocationUpdateCallback(
    private val locationData: MutableLocationLiveData,
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // When a() returns null, nothing is set and locationData keeps its previous value.
        locationResult.a()?.let { location ->
            locationData.setValue(LatLng(location.longitude, location.latitude))
        }
    }
}
