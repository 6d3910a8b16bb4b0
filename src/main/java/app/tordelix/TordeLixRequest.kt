/*
 * Serializable request body that pairs a status string with an optional comment.
 */
package app.tordelix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.fake.door.data.request.SendTordeLixRequest")
class TordeLixRequest(
    val status: String,
    val comment: String?
)
