/*
 * Serializable request body carrying one promo code string under a fixed serial name.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.profile.impl.data.requests.ApplyPromoCodeRequest")
public data class ApplyPromoCodeRequest(
  public val code: String
) {
  public companion object {}
}
