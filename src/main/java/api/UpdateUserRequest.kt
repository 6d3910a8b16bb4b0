/*
 * Serializable request body with optional name and avatar, where name is encoded under the key
 * display_name.
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.profile.impl.data.requests.UpdateUserRequest")
public data class UpdateUserRequest(
  @SerialName("display_name")
  public val name: String?,
  public val avatar: String?
) {
  public companion object {}
}
