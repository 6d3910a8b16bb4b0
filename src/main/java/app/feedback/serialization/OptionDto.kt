/*
 * An answer option with nullable message and value, using the plugin-generated serializer.
 */
package app.feedback.serialization

import kotlinx.serialization.Serializable

@Serializable
data class OptionDto(val message: String? = null, val value: String? = null)
