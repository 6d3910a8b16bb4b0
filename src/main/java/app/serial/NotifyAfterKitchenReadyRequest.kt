/*
 * Serializable payload holding coordinates and an address string; all three fields are required,
 * with no defaults.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.map.impl.data.request.NotifyAfterKitchenReadyRequest")
public class NotifyAfterKitchenReadyRequest(
    public val latitude: Double,
    public val longitude: Double,
    public val address: String,
)
