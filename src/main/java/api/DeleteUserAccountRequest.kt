/*
 * Serializable request body pairing a required code with an optional value that may be encoded as
 * null.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.profile.impl.data.requests.DeleteUserAccountRequest")
public data class DeleteUserAccountRequest(
  public val code: String,
  public val value: String?
) {
  public companion object {}
}
