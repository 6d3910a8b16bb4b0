/*
 * Models a response with an optional count and an optional item list. Every field defaults to
 * null, so an empty object decodes to all nulls.
 */
package refund.data.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ChangeListResponseDataDtoSerializer::class)
public data class ChangeListResponseDataDto(
  public val `available`: Int? = null,
  public val `items`: List<ChangeResponseItemDto>? = null,
) {
  public companion object {
    internal val childSerializers: kotlin.Array<KSerializer<*>?> = arrayOf(null, ListSerializer(ChangeResponseItemDtoSerializer))
  }
}
