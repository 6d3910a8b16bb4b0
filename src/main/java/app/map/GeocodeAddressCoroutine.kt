/*
 * Turns free-text address input into coordinates by querying the geocoding client's 1.x path for
 * JSON and passing the decoded RootWrapper to mapCoordinates.
 */
package app.map

import app.address.GeoCoordinate
import app.remote.dto.RootWrapper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

/**
 * Any failure in the request, decoding or mapCoordinates yields null.
 */
internal suspend fun MapRemoteSource.geocodeAddress(address: String): GeoCoordinate? {
    return try {
        val response = this.yandexGeocodeHttpClient.get("1.x") {
            url {
                // The user's text is always prefixed with a fixed city name before it is sent.
                parameters.append("geocode", "Москва, $address")
                parameters.append("format", "json")
                parameters.append("apikey", "YOUR_API_KEY")
            }
        }.body<RootWrapper>()

        mapCoordinates(response)
    } catch (e: Exception) {
        null
    }
}
