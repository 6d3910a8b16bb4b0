/*
 * Saves an address by posting a CreateAddressRequest to the kitchen API's addresses endpoint and
 * reports the outcome as a Boolean, false on any exception.
 */
package app.map

import app.serial.CreateAddressRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal suspend fun MapRemoteSource.searchAddresses(
    flatNumber: String,
    addressText: String,
    latitude: Double,
    longitude: Double,
    finished: Boolean,
    fetchRestaurants: Boolean,
): Boolean {
    return try {
        this.kitchenHttpClient.post("addresses") {
            // flatNumber is sent as comment, and finished and fetchRestaurants as appliances and
            // nearDoor.
            setBody(
                CreateAddressRequest(
                    address = addressText,
                    comment = flatNumber,
                    latitude = latitude,
                    longitude = longitude,
                    appliances = finished,
                    nearDoor = fetchRestaurants
                )
            )
        }
        // The response is never read, so true means only that the post completed without throwing.
        true
    } catch (e: Exception) {
        false
    }
}
