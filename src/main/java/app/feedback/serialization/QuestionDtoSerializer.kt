// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feedback.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object QuestionDtoSerializer : GeneratedSerializer<QuestionDto> {
    /**
     * All five elements are marked optional, so deserialize keeps no bitmask and never throws for
     * a missing key; question_id and answer_id are the wire names of questionId and answerId.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.feedback.impl.data.models.QuestionDto", this, 5).apply {
        addElement("question_id", true)
        addElement("answer_id", true)
        addElement("button", true)
        addElement("options", true)
        addElement("title", true)
    }

    override fun serialize(encoder: Encoder, value: QuestionDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // Each field follows the same rule: it is written when the format encodes defaults or the
        // value is non-null. With defaults off, a QuestionDto holding only title = "A" is written
        // with just the title key.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.questionId != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.questionId)
        }

        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.answerId != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.answerId)
        }

        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.button != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.button)
        }

        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.options != null) {
            // The options list serializer is taken from index 3 of the children array, the only
            // non-null entry, so the unchecked cast matches what is stored there.
            compositeOutput.encodeNullableSerializableElement(descriptor, 3, QuestionDto.children[3] as KSerializer<List<OptionDto>>, value.options)
        }

        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.title != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.title)
        }

        compositeOutput.endStructure(descriptor)
    }

    /**
     * Every entry is the nullable form of its serializer, in descriptor order; index 3 wraps the
     * shared list serializer from the companion.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, (QuestionDto.children[3] as KSerializer<List<OptionDto>>).nullable, String.serializer().nullable)

    /**
     * A key that is absent leaves its local at null, which equals the constructor default, so the
     * result matches what the data class would build without that argument.
     */
    override fun deserialize(decoder: Decoder): QuestionDto = decoder.decodeStructure(descriptor) {
        // The list serializer is looked up and cast once, before the loop, so every options key
        // reuses it.
        val child3 = QuestionDto.children[3] as KSerializer<List<OptionDto>>
        var questionId: String? = null
        var answerId: String? = null
        var button: String? = null
        var options: List<OptionDto>? = null
        var title: String? = null

        loop@ while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Each branch passes the value decoded so far as the previous value, so a key that
                // repeats is read again with the earlier value supplied; an explicit null clears
                // the field.
                0 -> questionId = decodeNullableSerializableElement(descriptor, i, String.serializer(), questionId)
                1 -> answerId = decodeNullableSerializableElement(descriptor, i, String.serializer(), answerId)
                2 -> button = decodeNullableSerializableElement(descriptor, i, String.serializer(), button)
                3 -> options = decodeNullableSerializableElement(descriptor, i, child3, options)
                4 -> title = decodeNullableSerializableElement(descriptor, i, String.serializer(), title)
                else -> throw UnknownFieldException(i)
            }
        }

        // Every property is nullable, so no assertion is needed and an object with no keys yields
        // a QuestionDto of all nulls.
        QuestionDto(
            questionId = questionId,
            answerId = answerId,
            button = button,
            options = options,
            title = title,
        )
    }
}
