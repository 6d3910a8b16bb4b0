/*
 * Serializable item record holding id, name and image strings under a fixed serial name.
 */
package app.feedback.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.veldarex.feature.feedback.api.Feedback.Item")
data class Item(
    val id: String,
    val name: String,
    val image: String
)
