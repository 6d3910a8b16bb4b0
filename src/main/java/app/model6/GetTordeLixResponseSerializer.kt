// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model6

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import tordelix.data.response.GetTordeLixResponse

/**
 * GetTordeLixResponse root serializer.
 * Structure: { "question": { ... }, "success": { ... } }
 */
@OptIn(InternalSerializationApi::class)
object GetTordeLixResponseSerializer : GeneratedSerializer<GetTordeLixResponse> {

    /**
     * Two required elements: index 0 is "question" and index 1 is "success". These indices must
     * match those used in serialize, childSerializers and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.fake.door.data.response.GetTordeLixResponse", this, 2).apply {
        addElement("question", isOptional = false)
        addElement("success", isOptional = false)
    }

    /**
     * Writes both nested objects in descriptor order, handing each to its own serializer object in
     * this package.
     */
    override fun serialize(encoder: Encoder, value: GetTordeLixResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, TordeLixQuestionSerializer, value.question)
        output.encodeSerializableElement(descriptor, 1, TordeLixSuccessSerializer, value.success)
        output.endStructure(descriptor)
    }

    /**
     * Element serializers in descriptor index order: index 0 maps to TordeLixQuestionSerializer
     * and index 1 to TordeLixSuccessSerializer.
     */
    override fun childSerializers() = arrayOf<KSerializer<*>>(
        TordeLixQuestionSerializer,
        TordeLixSuccessSerializer,
    )

    /**
     * Reads elements in whatever order the decoder reports them until it returns -1 (done), then
     * checks that both were present.
     */
    override fun deserialize(decoder: Decoder): GetTordeLixResponse {
        val input = decoder.beginStructure(descriptor)

        var question: GetTordeLixResponse.Question? = null
        var success: GetTordeLixResponse.Success? = null

        var index = 0
        // Bit mask of the elements seen: bit 0 is question and bit 1 is success, so both together
        // give 3.
        var seen1 = 0

        do {
            when (input.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> {}

                0 -> {
                    // The earlier value is passed back as previousValue, so a repeated key decodes
                    // again here rather than raising an error.
                    question = input.decodeSerializableElement(descriptor, 0, TordeLixQuestionSerializer, question)
                    seen1 = seen1 or (1 shl 0)
                }
                1 -> {
                    success = input.decodeSerializableElement(descriptor, 1, TordeLixSuccessSerializer, success)
                    seen1 = seen1 or (1 shl 1)
                }
                else -> throw UnknownFieldException(index)
            }
        } while (index != -1)

        input.endStructure(descriptor)
        // Example: if only "question" arrives, seen1 is 1, not 3, so MissingFieldException is
        // thrown before the !! below is reached.
        if (seen1 != 3) throwMissingFieldException(seen1, 3, descriptor)
        return GetTordeLixResponse(question!!, success!!)
    }
}
