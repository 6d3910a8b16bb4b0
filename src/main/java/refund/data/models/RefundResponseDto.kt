/*
 * Pairs a nullable amount with a nullable user record; both go through
 * RefundResponseDtoSerializer, which hands "user" to RefundResponseUserDtoSerializer.
 */
package refund.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RefundResponseDtoSerializer::class)
public data class RefundResponseDto(
  @SerialName(value = "amount")
  val amount: Int?,
  @SerialName(value = "user")
  val user: RefundResponseUserDto?,
) {
  public companion object
}
