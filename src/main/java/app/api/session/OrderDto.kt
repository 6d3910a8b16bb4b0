/*
 * Holds five nullable order fields, each defaulting to null; CreateOrderDataDtoSerializer decodes
 * its order element with OrderDtoSerializer.
 */
package app.api.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class OrderDto(
  @SerialName("count")
  public val count: String? = null,
  @SerialName("id")
  public val id: String? = null,
  @SerialName("image_url")
  public val image_url: String? = null,
  @SerialName("price")
  public val price: Int? = null,
  @SerialName("title")
  public val title: String? = null,
)
