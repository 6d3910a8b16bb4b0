/*
 * Asks the kitchen API whether a coordinate is served by sending latitude and longitude to
 * addresses/check, then maps the decoded LinkInfo to an opening status; any exception yields null.
 */
package app.map

import app.address.GeoCoordinate
import app.remote.dto.LinkInfo
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

internal suspend fun MapRemoteSource.checkAddress(location: GeoCoordinate): AddressOpeningStatus? {
    return try {
        val response = this.kitchenHttpClient.get("addresses/check") {
            parameter("latitude", location.latitude)
            parameter("longitude", location.longitude)
        }.body<LinkInfo>()

        mapOpeningStatus(response)
    } catch (e: Exception) {
        null
    }
}
