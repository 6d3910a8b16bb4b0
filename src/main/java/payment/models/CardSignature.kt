/*
 * Serializable payment card record: pan, holder, card system and crypto are required, while id and
 * token may be null.
 */
package payment.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name, not the Kotlin package, identifies this type in encoded data.
 */
@Serializable
@SerialName("ru.veldarex.feature.payment.api.models.CardSignature")
public data class CardSignature(
  public val id: Int?,
  public val pan: String,
  public val cardHolder: String,
  public val cardSystem: CardSystem,
  public val token: String?,
  public val crypto: String
)
