/*
 * Holds a user's display name and id as nullable Strings, read and written through
 * RefundResponseUserDtoSerializer.
 */
package refund.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RefundResponseUserDtoSerializer::class)
public data class RefundResponseUserDto(
  @SerialName(value = "display_name")
  val displayName: String?,
  @SerialName(value = "id")
  val id: String?,
) {
  public companion object
}
