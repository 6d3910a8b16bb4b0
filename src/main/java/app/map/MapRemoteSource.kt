package app.map

import app.address.AddressSuggestion
import app.address.CheckedAddress
import app.address.GeoCoordinate
import app.address.KitchenStatus
import app.dispatchers.CoroutineDispatchers
import app.serial.Region
import app.remote.dto.LinkInfo
import app.remote.dto.RootWrapper
import app.remote.dto.TagList
import io.ktor.client.HttpClient

class MapRemoteSource(
    private val daDataHttpClient: HttpClient,
    private val yandexGeocodeHttpClient: HttpClient,
    val kitchenHttpClient: HttpClient,
    private val coroutineDispatchers: CoroutineDispatchers
) : AddressRepository {

    private fun mapSuggestions(tags: TagList): List<AddressSuggestion> {
        // Entrance and apartment get their type as a prefix. Type "e" with entrance "3" gives
        // "e3", a missing type gives "3", and a missing number gives null.
        return tags.tags.map { item ->
            AddressSuggestion(
                title = item.name,
                subtitle = item.options?.streetWithType,
                house = item.options?.house,
                city = item.options?.steed,
                entrance = item.options?.let { data -> data.entrance?.let { (data.entranceType ?: "") + it } },
                apartment = item.options?.let { data -> data.apartment?.let { (data.apartmentType ?: "") + it } }
            )
        }
    }

    private fun mapOpeningStatus(status: LinkInfo): CheckedAddress {
        // Any other value, including null, counts as NOT_FOUND.
        val resolvedStatus = when (status.url) {
            "open" -> KitchenStatus.OPEN
            "closed" -> KitchenStatus.CLOSED
            else -> KitchenStatus.NOT_FOUND
        }

        // Only the status and message come from the response. The address is empty and the
        // coordinates are 0,0.
        return CheckedAddress(
            formattedAddress = "",
            coordinates = GeoCoordinate(0.0, 0.0),
            kitchenStatus = resolvedStatus,
            message = status.width
        )
    }

    /**
     * Returns null if any link in the chain is missing or either number fails to parse.
     */
    private fun mapCoordinates(root: RootWrapper): GeoCoordinate? {
        val raw = root.catalog?.items?.items?.firstOrNull()?.order?.zip?.value ?: return null
        // The value holds longitude first, then latitude. "37.6 55.7" gives latitude 55.7 and
        // longitude 37.6.
        val parts = raw.split(" ")
        val latitude = parts.getOrNull(1)?.toDoubleOrNull() ?: return null
        val longitude = parts.getOrNull(0)?.toDoubleOrNull() ?: return null
        return GeoCoordinate(latitude, longitude)
    }

    companion object {
        private val regionPairs = arrayOf(
            Region("москва", null),
            Region("московская", "Мытищи"),
            Region("москвоская", "Жулебино"),
            Region("московская", "Люберцы")
        )
    }
}
