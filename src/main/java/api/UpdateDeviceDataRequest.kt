/*
 * Serializable request body giving an OS name and version; the one-argument constructor always
 * sets os to "android".
 */
package api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.profile.impl.data.requests.UpdateDeviceDataRequest")
public class UpdateDeviceDataRequest(
  public val os: String,
  public val version: String
) {
  public constructor(version: String) : this(os = "android", version = version)

  public companion object {}
}
