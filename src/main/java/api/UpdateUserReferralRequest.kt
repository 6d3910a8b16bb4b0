/*
 * Serializable request body that sends one referral code string under a fixed serial name.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.profile.impl.data.requests.UpdateUserReferralRequest")
public data class UpdateUserReferralRequest(
  public val code: String
) {
  public companion object {}
}
