/*
 * Holds one item as four nullable Ints and two nullable Booleans, read and written through
 * AvailableListItemDtoSerializer under the keys given by the SerialName values.
 */
package refund.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AvailableListItemDtoSerializer::class)
public data class AvailableListItemDto(
  @SerialName(value = "discount")
  val discount: Boolean?,
  @SerialName(value = "full_price")
  val fullPrice: Int?,
  @SerialName(value = "item_id")
  val itemId: Int?,
  @SerialName(value = "meta_item_id")
  val metaItemId: Int?,
  @SerialName(value = "price")
  val price: Int?,
  @SerialName(value = "silent_discount")
  val silentDiscount: Boolean?,
) {
  public companion object
}
