/*
 * Describes one returned item. Every field is nullable and defaults to null, so partial input
 * still builds an instance.
 */
package refund.data.models

import kotlinx.serialization.Serializable

@Serializable(with = ChangeResponseItemDtoSerializer::class)
public data class ChangeResponseItemDto(
  public val `id`: Int? = null,
  public val `metaItemId`: Int? = null,
  public val `title`: String? = null,
  public val `price`: Float? = null,
  public val `image`: String? = null,
)
