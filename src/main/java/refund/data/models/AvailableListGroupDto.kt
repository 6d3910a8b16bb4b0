/*
 * Describes one group with an Int id, a String title and a nullable list of items; the companion
 * holds a serializer only at index 1, the one element that is not a primitive.
 */
package refund.data.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = AvailableListGroupDtoSerializer::class)
public data class AvailableListGroupDto(
  @SerialName(value = "id")
  val id: Int?,
  @SerialName(value = "items")
  val items: List<AvailableListItemDto>?,
  @SerialName(value = "title")
  val title: String?,
) {
  public companion object {
    public val childSerializers: Array<KSerializer<List<AvailableListItemDto>>?> = arrayOf(null,
        ListSerializer(AvailableListItemDtoSerializer), null)
  }
}
