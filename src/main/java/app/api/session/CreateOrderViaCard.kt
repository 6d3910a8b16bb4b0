package app.api.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Card order request. cardholder and paymentMethod have no default and must always be present.
 */
@Serializable
public data class CreateOrderViaCard(
  @SerialName("cardholder")
  public val cardholder: String,
  @SerialName("crypto")
  public val crypto: String? = null,
  @SerialName("paymentMethod")
  public val paymentMethod: String,
  @SerialName("token")
  public val token: String? = null,
  @SerialName("delivery_price")
  public val deliveryPrice: Int? = null,
) {
  /**
   * The request as the card repository builds it: the order's delivery price ([momentum]), the
   * card holder, the card's token or encrypted data, and its payment system ([signSystem]).
   */
  public constructor(
    momentum: Int?,
    cardHolder: String,
    crypto: String?,
    signSystem: String,
    token: String?,
  ) : this(cardHolder, crypto, signSystem, token, momentum)
}
