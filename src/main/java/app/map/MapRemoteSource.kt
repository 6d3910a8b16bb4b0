/*
 * Adapts address lookups to AddressRepository and converts remote DTOs into app models. The
 * coroutine overrides forward to geocodeAddress, geocode, checkAddress and searchAddresses. The
 * map functions turn suggestion tags, an opening-status link and a geocoder root into
 * AddressSuggestion, AddressOpeningStatus and GeoCoordinate.
 */
package app.map

import app.address.AddressSuggestion
import app.address.GeoCoordinate
import app.address.KitchenStatus
import scope.CoroutineDispatchers
import app.serial.Region
import app.remote.dto.ConfigEnvelope
import app.remote.dto.LinkInfo
import app.remote.dto.OrderWrapper
import app.remote.dto.RootWrapper
import app.remote.dto.TagList
import io.ktor.client.HttpClient

class MapRemoteSource(
    internal val daDataHttpClient: HttpClient,
    internal val yandexGeocodeHttpClient: HttpClient,
    val kitchenHttpClient: HttpClient,
    private val coroutineDispatchers: CoroutineDispatchers
) : AddressRepository {

    override val dispatchers: CoroutineDispatchers
        get() = coroutineDispatchers

    override suspend fun geocodeAddressCoroutine(address: String): GeoCoordinate? = geocodeAddress(address)

    override suspend fun geocodeCoroutine(latitude: Double, longitude: Double): String? = geocode(latitude, longitude)

    override suspend fun checkAddressCoroutine(location: GeoCoordinate): AddressOpeningStatus? = checkAddress(location)

    /**
     * The forwarded call puts countryIso2 before query, the reverse of this signature's order.
     */
    override suspend fun searchAddressesCoroutine(
        query: String,
        countryIso2: String,
        latitude: Double,
        longitude: Double,
        primary: Boolean,
        isHouseSearch: Boolean,
    ): Boolean = searchAddresses(countryIso2, query, latitude, longitude, primary, isHouseSearch)

    internal fun mapSuggestions(tags: TagList): List<AddressSuggestion> {
        @Suppress("UNCHECKED_CAST")
        return (tags.tags as List<ConfigEnvelope>).map { item ->
            AddressSuggestion(
                text = item.name,
                streetWithType = item.options?.streetWithType,
                house = item.options?.house,
                steed = item.options?.stead,
                block = item.options?.let { data -> data.block?.let { (data.blockType ?: "") + it } },
                flat = item.options?.let { data -> data.flat?.let { (data.flatType ?: "") + it } }
            )
        }
    }

    internal fun mapOpeningStatus(status: LinkInfo): AddressOpeningStatus {
        // Only "open" and "closed" are recognised; any other value maps to NOT_FOUND.
        val resolvedStatus = when (status.url) {
            "open" -> KitchenStatus.OPEN
            "closed" -> KitchenStatus.CLOSED
            else -> KitchenStatus.NOT_FOUND
        }

        // Address and coordinates are fixed here; from status only the resolved state and width,
        // as deliveryTime, are taken.
        return AddressOpeningStatus(
            formattedAddress = "",
            coordinates = GeoCoordinate(0.0, 0.0),
            kitchenStatus = resolvedStatus,
            deliveryTime = status.width
        )
    }

    internal fun mapCoordinates(root: RootWrapper): GeoCoordinate? {
        // A null anywhere in the chain, or an empty items list, returns null.
        val raw = (root.root?.catalog?.items?.firstOrNull() as OrderWrapper?)?.order?.zip?.value ?: return null
        // The value holds longitude then latitude, separated by a space: "37.6 55.7" yields
        // latitude 55.7 and longitude 37.6. A missing or non-numeric part returns null.
        val parts = raw.split(" ")
        val latitude = parts.getOrNull(1)?.toDoubleOrNull() ?: return null
        val longitude = parts.getOrNull(0)?.toDoubleOrNull() ?: return null
        return GeoCoordinate(latitude, longitude)
    }

    companion object {
        internal val regionPairs = arrayOf(
            Region("москва", null),
            Region("московская", "Мытищи"),
            Region("москвоская", "Жулебино"),
            Region("московская", "Люберцы")
        )
    }
}
