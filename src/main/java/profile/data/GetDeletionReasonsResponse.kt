/*
 * Wraps a decoded list of deletion reasons.
 */
package profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list is read from the reasons key and becomes empty when that key is absent.
 */
@Serializable
@SerialName("ru.veldarex.feature.profile.impl.data.GetDeletionReasonsResponse")
internal data class GetDeletionReasonsResponse (
    @SerialName("reasons")
    val data: List<DeletionReasonDto> = emptyList(),
)
