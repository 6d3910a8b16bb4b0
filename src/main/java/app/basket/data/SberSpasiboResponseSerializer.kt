// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.basket.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * This serializer is attached to SberSpasiboResponse. Its single element, data, sits at index 0,
 * is nullable, and is delegated to SberSpasiboDtoSerializer for the nested object.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object SberSpasiboResponseSerializer : GeneratedSerializer<SberSpasiboResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.veldarex.feature.basket.impl.data.repositories.SberSpasiboResponse") {
            // isOptional lets the key be absent, and the nullable descriptor accepts an explicit
            // null.
            element("data", SberSpasiboDtoSerializer.nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            SberSpasiboDtoSerializer.nullable,
        )

    override fun serialize(
        encoder: Encoder,
        value: SberSpasiboResponse,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Null data is omitted unless the format encodes defaults. When written,
        // encodeNullableSerializableElement emits either the nested object or a null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) ||
            value.data != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, SberSpasiboDtoSerializer, value.data)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SberSpasiboResponse {
        // Stays null when the key is missing, matching the class default.
        var data: SberSpasiboDto? = null

        val compositeDecoder = decoder.beginStructure(descriptor)
        // The result is ignored: elements are always read by index below.
        compositeDecoder.decodeSequentially()

        main@while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
            0 -> {
                // The current value is passed as the previous one. For {"data": null} the result
                // is null; for an object, SberSpasiboDtoSerializer builds the DTO.
                data = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, SberSpasiboDtoSerializer, data)
            }

            -1 -> break@main
            else -> throw UnknownFieldException(index)
            }
        }

        // endStructure is called only after the loop has seen -1. Returning earlier would leave
        // the decoder inside the structure.
        compositeDecoder.endStructure(descriptor)
        return SberSpasiboResponse(data)
    }
}
