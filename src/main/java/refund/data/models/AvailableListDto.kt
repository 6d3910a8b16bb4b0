/*
 * Wraps a nullable list of groups and is read and written only through AvailableListDtoSerializer.
 */
package refund.data.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = AvailableListDtoSerializer::class)
public data class AvailableListDto(
  @SerialName(value = "groups")
  val groups: List<AvailableListGroupDto>?,
) {
  public companion object {
    /**
     * Index 0 matches the "groups" element; both serialize and deserialize take the list
     * serializer from here.
     */
    public val childSerializers: Array<KSerializer<List<AvailableListGroupDto>>> =
        arrayOf(ListSerializer(AvailableListGroupDtoSerializer))
  }
}
