/*
 * Sends one address's near-door flag to the server as a PUT. The response is never read, so the
 * call returns nothing.
 */
package app.basket.data

import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import basket.NearDoorChangeDto
import banner.AddressSource

class AddressRepository(
    private val httpClient: HttpClient
) : AddressSource {

    override suspend fun updateNearDoor(addressId: String, nearDoor: Boolean) {
        httpClient.request("addresses/$addressId/update_near_door") {
            setBody(NearDoorChangeDto(nearDoor))
            // The method is set after the body, but order inside the request builder does not
            // matter.
            method = HttpMethod.Put
        }
    }
}
