/*
 * Holds a discount's id, amount and optional expiry date.
 */
package profile.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * expiresOn reads the expires_on key and needs a Date serializer registered for contextual lookup.
 */
@Serializable
@SerialName("ru.veldarex.feature.profile.impl.data.DiscountDto")
internal data class DiscountDto (
    val id: Int,
    val amount: Int,
    @SerialName("expires_on")
    val expiresOn: @Contextual Date?,
)
