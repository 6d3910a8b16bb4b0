/*
 * Serializable payload carrying one integer appliance count under the JSON key appliances_number.
 */
package basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.basket.impl.data.models.AppliancesChangeDto")
internal data class AppliancesChangeDto(
    @SerialName("appliances_number") val appliancesNumber: Int
)
