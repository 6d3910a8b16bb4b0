/*
 * Carries a nullable orderId and uses the serializer that @Serializable supplies, rather than
 * naming a serializer object as its sibling classes do.
 */
package refund.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RefundNeedDto(
  @SerialName(value = "orderId")
  val orderId: String?,
) {
  public companion object
}
