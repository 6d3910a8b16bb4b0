/*
 * Serializable payload carrying a single required near_door Boolean, which has no default.
 */
package basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.basket.impl.data.models.NearDoorChangeDto")
internal data class NearDoorChangeDto(
    @SerialName("near_door") val nearDoor: Boolean
)
