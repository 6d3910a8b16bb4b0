/*
 * Serializable pair of an event name and a free-form JSON object payload, exposed under a fixed
 * serial name.
 */
package analytics.dto

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.example.core.analytics.impl.internalanalytics.darkstairs.data.models.EventDto")
data class EventDto(
    val eventName: String,
    val data: JsonObject
)
