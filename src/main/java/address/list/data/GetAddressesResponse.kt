package address.list.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body of GET addresses: the user's saved addresses; a missing list decodes as empty.
 */
@Serializable
@SerialName("ru.veldarex.feature.address.list.impl.data.GetAddressesResponse")
data class GetAddressesResponse(
    val addresses: List<AddressItemDto> = emptyList(),
)
