/*
 * Order request whose payment_method defaults to "sber_pay" but, marked Required, must still
 * appear when decoding; delivery_price is optional.
 */
package app.api.session

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CreateOrderViaSberPay(
  @Required
  @SerialName("payment_method")
  public val paymentMethod: String = "sber_pay",
  @SerialName("delivery_price")
  public val deliveryPrice: Int? = null,
)
