/*
 * Tip payment source holding an order id, an integer amount and a source string.
 */
package payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name identifies this PaymentSource subtype in encoded data.
 */
@Serializable
@SerialName("ru.veldarex.feature.payment.api.models.PaymentSourceType.Tips")
public data class Tips(
  public val orderId: String,
  public val amount: Int,
  public val source: String
) : PaymentSource()
