/*
 * Serializable payload carrying an address with its coordinates, a comment and two flags; nearDoor
 * is encoded under the key near_door.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.map.impl.data.request.CreateAddressRequest")
public class CreateAddressRequest(
    public val address: String,
    public val comment: String,
    public val latitude: Double,
    public val longitude: Double,
    public val appliances: Boolean,
    @SerialName("near_door")
    public val nearDoor: Boolean,
)
