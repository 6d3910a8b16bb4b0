/*
 * Reverse-geocodes a latitude/longitude pair into a street name, returning null when the request
 * or decoding fails or any field in the chain is missing.
 */
package app.map

import app.remote.dto.RootWrapper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

internal suspend fun MapRemoteSource.geocode(latitude: Double, longitude: Double): String? {
    // Only the first catalog item is read; if it is not an OrderWrapper, the cast throws and the
    // catch returns null.
    return try {
        val response = this.yandexGeocodeHttpClient.get("1.x") {
            url {
                parameters.append("geocode", "$latitude,$longitude")
                parameters.append("format", "json")
                parameters.append("sco", "latlong")
                parameters.append("kind", "house")
                parameters.append("apikey", "YOUR_API_KEY")
            }
        }.body<RootWrapper>()

        (response.root?.catalog?.items?.firstOrNull() as app.remote.dto.OrderWrapper?)?.order?.street
    } catch (e: Exception) {
        null
    }
}
