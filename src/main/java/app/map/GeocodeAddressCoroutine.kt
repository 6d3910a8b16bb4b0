package app.map

import app.address.GeoCoordinate
import app.events2.AddressTextLambda
import app.remote.dto.RootWrapper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url

/**
 * Any failure in the request, decoding or mapCoordinates yields null. AddressTextLambda builds the
 * URL.
 */
internal suspend fun MapRemoteSource.geocodeAddress(address: String): GeoCoordinate? {
    return try {
        val response = this.yandexGeocodeHttpClient.get("1.x") {
            url(AddressTextLambda(address, 1))
        }.body<RootWrapper>()

        mapCoordinates(response)
    } catch (e: Exception) {
        null
    }
}
