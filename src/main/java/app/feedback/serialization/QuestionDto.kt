/*
 * Describes a question whose fields are all nullable and default to null; the companion children
 * array holds a serializer only at index 3, the options list, which QuestionDtoSerializer casts
 * and reuses.
 */
package app.feedback.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = QuestionDtoSerializer::class)
data class QuestionDto(
    val questionId: String? = null,
    val answerId: String? = null,
    val button: String? = null,
    val options: List<OptionDto>? = null,
    val title: String? = null,
) {
    companion object {
        val children: Array<KSerializer<*>?> = arrayOf(null, null, null, ListSerializer(OptionDto.serializer()), null)
    }
}
