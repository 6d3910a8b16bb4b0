/*
 * Wraps one optional Order, which is null when the response omits it.
 */
package refund.data.models

import kotlinx.serialization.Serializable

@Serializable(with = ChangeResponseDtoSerializer::class)
public data class ChangeResponseDto(
  public val `order`: Order? = null,
)
