// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model6

import kotlinx.serialization.InternalSerializationApi
import tordelix.data.response.GetTordeLixResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for GetTordeLixResponse.Question nested model.
 *
 * JSON fields:
 * - image_url: String (URL image)
 * - button_text: String
 * - title: String
 * - description: String
 * - placeholder: String
 */
@OptIn(InternalSerializationApi::class)
object TordeLixQuestionSerializer : GeneratedSerializer<GetTordeLixResponse.Question> {

    /**
     * Five required string elements at indices 0 to 4, mapping snake_case JSON keys to the model's
     * camelCase properties.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.fake.door.data.response.GetTordeLixResponse.Question", this, 5).apply {
        addElement("image_url", isOptional = false)
        addElement("button_text", isOptional = false)
        addElement("title", isOptional = false)
        addElement("description", isOptional = false)
        addElement("placeholder", isOptional = false)
    }

    /**
     * Each property is written with encodeStringElement in index order, so keys come out as
     * image_url, button_text, title, description, placeholder.
     */
    override fun serialize(encoder: Encoder, value: GetTordeLixResponse.Question) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.imageUrl)
        output.encodeStringElement(descriptor, 1, value.buttonText)
        output.encodeStringElement(descriptor, 2, value.title)
        output.encodeStringElement(descriptor, 3, value.description)
        output.encodeStringElement(descriptor, 4, value.placeholder)
        output.endStructure(descriptor)
    }

    /**
     * One String serializer per element, matching the five descriptor indices.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    /**
     * Stores each string under the index the decoder reports, looping until -1, then requires all
     * five before building the model.
     */
    override fun deserialize(decoder: Decoder): GetTordeLixResponse.Question {
        val input = decoder.beginStructure(descriptor)

        // The locals start null to stand for "not yet read", and they are dereferenced only after
        // the mask check passes.
        var imageUrl: String? = null
        var buttonText: String? = null
        var title: String? = null
        var description: String? = null
        var placeholder: String? = null

        var index = 0
        // Bit i is set when element i is read, so all five bits together give 0b11111 = 31.
        var seen1 = 0

        do {
            // Any index outside -1..4 stops decoding with an UnknownFieldException that carries
            // that index.
            when (input.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> {}

                0 -> {
                    // A key that appears twice is read twice, and the later string wins.
                    imageUrl = input.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or (1 shl 0)
                }
                1 -> {
                    buttonText = input.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or (1 shl 1)
                }
                2 -> {
                    title = input.decodeStringElement(descriptor, 2)
                    seen1 = seen1 or (1 shl 2)
                }
                3 -> {
                    description = input.decodeStringElement(descriptor, 3)
                    seen1 = seen1 or (1 shl 3)
                }
                4 -> {
                    placeholder = input.decodeStringElement(descriptor, 4)
                    seen1 = seen1 or (1 shl 4)
                }
                else -> throw UnknownFieldException(index)
            }
        } while (index != -1)

        input.endStructure(descriptor)
        // Example: with placeholder missing, seen1 is 1+2+4+8 = 15, not 31, so
        // MissingFieldException is thrown for the element at bit 4.
        if (seen1 != 31) kotlinx.serialization.internal.throwMissingFieldException(seen1, 31, descriptor)
        // Every local is non-null here because the mask check passed, so none of the !! assertions
        // can fail.
        return GetTordeLixResponse.Question(imageUrl!!, buttonText!!, title!!, description!!, placeholder!!)
    }
}
