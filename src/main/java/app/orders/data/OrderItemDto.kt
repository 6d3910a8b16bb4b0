/*
 * Decodes one order line: ids, count, price, title and an image. Each field defaults to null, so a
 * JSON object with any of these keys left out still decodes.
 */
package app.orders.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderItemDto(
    @SerialName(value = "id")
    val id: Int? = null,
    @SerialName(value = "meta_item_id")
    val metaItemId: Int? = null,
    @SerialName(value = "count")
    val count: Int? = null,
    @SerialName(value = "image")
    val image: ImageDto? = null,
    @SerialName(value = "price")
    val price: Float? = null,
    @SerialName(value = "title")
    val title: String? = null,
)
