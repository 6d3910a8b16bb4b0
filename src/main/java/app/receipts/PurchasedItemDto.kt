/*
 * Serializable receipt line item whose quantity, price and label may each be null.
 */
package app.receipts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.receipts.impl.data.PurchasedItemDto")
internal data class PurchasedItemDto(
    val quantity: Int?,
    val price: Int?,
    val label: String?
)
