/*
 * Holds one deletion reason as a code and value.
 */
package profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are required, so decoding fails if either is missing.
 */
@Serializable
@SerialName("ru.veldarex.feature.profile.impl.data.DeletionReasonDto")
internal data class DeletionReasonDto (
    val code: String,
    val value: String,
)
