package address.list.data

import address.UpdateAddressParams
import address.UserAddressList
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess

/**
 * The user's saved addresses on the main API: the list, making one the actual delivery address,
 * removing one and updating its door details. Errors of the request propagate to the caller.
 */
class AddressRepository(
    private val httpClient: HttpClient,
) {

    /** GET addresses: every saved address of the user. */
    suspend fun fetchAddresses(): UserAddressList {
        val response = httpClient.get("addresses").body<GetAddressesResponse>()
        return UserAddressList(response.addresses.map { it.toUserAddress() })
    }

    /**
     * Removes the saved address [addressId]; true when the server confirmed it, so the caller lowers
     * the address count.
     */
    suspend fun getAddress(addressId: String): Boolean {
        return httpClient.delete("addresses/$addressId").status.isSuccess()
    }

    /**
     * Makes the saved address [addressId] the actual delivery address; true when the server
     * accepted it, so the caller reloads what depends on the address.
     */
    suspend fun getCurrentAddress(addressId: String): Boolean {
        return httpClient.post("addresses/$addressId/set_actual").status.isSuccess()
    }

    /** Sends the address's comment and door details; true when the server accepted them. */
    suspend fun updateAddress(params: UpdateAddressParams): Boolean {
        return httpClient.put("addresses/${params.id}") {
            setBody(
                UpdateAddressRequestDto(
                    comment = params.comment,
                    entrance = params.entrance,
                    intercomNumber = params.intercomNumber,
                    floorNumber = params.floorNumber,
                    apartmentNumber = params.apartmentNumber,
                )
            )
        }.status.isSuccess()
    }
}
