/*
 * Holds an order reference as a nullable string id.
 */
package refund.data.models

import kotlinx.serialization.Serializable

@Serializable(with = OrderSerializer::class)
public data class Order(
  public val `id`: String? = null,
)
