package app.map

import app.serial.CreateAddressRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * Returns true once the POST completes without throwing. The response body is never read.
 */
internal suspend fun MapRemoteSource.searchAddresses(
    flatNumber: String,
    addressText: String,
    latitude: Double,
    longitude: Double,
    finished: Boolean,
    fetchRestaurants: Boolean,
): Boolean {
    return try {
        this.apiClient.post("addresses") {
            // flatNumber is sent as addressDetails, and finished and fetchRestaurants as
            // isFinished and requestRestaurants.
            setBody(
                CreateAddressRequest(
                    addressDetails = flatNumber,
                    addressText = addressText,
                    latitude = latitude,
                    longitude = longitude,
                    isFinished = finished,
                    requestRestaurants = fetchRestaurants
                )
            )
        }
        true
    } catch (e: Exception) {
        false
    }
}
