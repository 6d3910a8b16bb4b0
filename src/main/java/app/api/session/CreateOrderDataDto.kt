/*
 * Holds eight create-order values, each nullable and defaulting to null, and routes encoding and
 * decoding through CreateOrderDataDtoSerializer, whose element names match the SerialName keys.
 */
package app.api.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CreateOrderDataDtoSerializer::class)
public data class CreateOrderDataDto(
  @SerialName("acs_url")
  public val acs_url: String? = null,
  @SerialName("message")
  public val message: String? = null,
  @SerialName("order")
  public val order: OrderDto? = null,
  @SerialName("pa_req")
  public val pa_req: String? = null,
  @SerialName("result")
  public val result: String? = null,
  @SerialName("term_url")
  public val term_url: String? = null,
  @SerialName("transaction_id")
  public val transaction_id: Long? = null,
  @SerialName("sber_pay")
  public val sber_pay: AuthToken? = null,
)
