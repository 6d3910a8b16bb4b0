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
 * Serializer for GetTordeLixResponse.Success nested model.
 *
 * JSON fields:
 * - image_url: String (URL image)
 * - button_text: String
 * - title: String
 * - description: String
 */
@OptIn(InternalSerializationApi::class)
object TordeLixSuccessSerializer : GeneratedSerializer<GetTordeLixResponse.Success> {

    /**
     * Four required string elements at indices 0 to 3. The keys are the same as in the question
     * model, minus placeholder.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.fake.door.data.response.GetTordeLixResponse.Success", this, 4).apply {
        addElement("image_url", isOptional = false)
        addElement("button_text", isOptional = false)
        addElement("title", isOptional = false)
        addElement("description", isOptional = false)
    }

    /**
     * Writes the four strings in index order through encodeStringElement.
     */
    override fun serialize(encoder: Encoder, value: GetTordeLixResponse.Success) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.imageUrl)
        output.encodeStringElement(descriptor, 1, value.buttonText)
        output.encodeStringElement(descriptor, 2, value.title)
        output.encodeStringElement(descriptor, 3, value.description)
        output.endStructure(descriptor)
    }

    /**
     * String serializers for indices 0 to 3, matching the descriptor.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    /**
     * Collects strings by the index the decoder reports until it returns -1, then insists that
     * every element was present.
     */
    override fun deserialize(decoder: Decoder): GetTordeLixResponse.Success {
        val input = decoder.beginStructure(descriptor)

        // Nullable locals mean "not yet read", and the non-null model is built only after the mask
        // confirms all four.
        var imageUrl: String? = null
        var buttonText: String? = null
        var title: String? = null
        var description: String? = null

        var index = 0
        // Bit i marks element i as read, so all four bits together give 0b1111 = 15.
        var seen1 = 0

        do {
            // Any index other than -1 through 3 ends decoding with an UnknownFieldException.
            when (input.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> {}

                0 -> {
                    // Each case overwrites its local and sets its own bit, so a duplicate key
                    // keeps the last value.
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
                else -> throw UnknownFieldException(index)
            }
        } while (index != -1)

        // endStructure runs before the mask check, so the whole object is consumed even when a
        // field turns out to be missing.
        input.endStructure(descriptor)
        // Example: if only image_url and title arrive, seen1 is 1 + 4 = 5, not 15, so
        // MissingFieldException is thrown instead of reaching the !! below.
        if (seen1 != 15) kotlinx.serialization.internal.throwMissingFieldException(seen1, 15, descriptor)
        return GetTordeLixResponse.Success(imageUrl!!, buttonText!!, title!!, description!!)
    }
}
