/*
 * A step's title and checked flag, both required with no default.
 */
package menu.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StepDto(
    @SerialName("checked") val checked: Boolean,
    @SerialName("title") val title: String,
)
