/*
 * Converts a Block to and from a structure of three required elements: a string type, an int
 * position and a JSON object of attributes. The descriptor, childSerializers, serialize and
 * deserialize all use the same indices 0 to 2. Changing the order in one of them without the
 * others makes elements land under the wrong names. Decoding accepts the elements in any order and
 * records each one in a bit mask. After endStructure it throws if any of the three bits is still
 * clear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonObject

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BlockSerializer : GeneratedSerializer<Block> {
    /**
     * Built once, when the object is initialised. Each element takes the descriptor of the
     * serializer at the same index in childSerializers(), and isOptional = false makes all three
     * required.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "ru.veldarex.feature.products.impl.data.response.CatalogResponse.Block",
    ) {
        val serializers = childSerializers()
        element("type", serializers[0].descriptor, isOptional = false)
        element("position", serializers[1].descriptor, isOptional = false)
        element("attributes", serializers[2].descriptor, isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: Block) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.type)
        output.encodeIntElement(descriptor, 1, value.position)
        // JsonObject.serializer() works only with a Json encoder or decoder, so this serializer is
        // tied to the Json format.
        output.encodeSerializableElement(
            descriptor,
            2,
            JsonObject.serializer(),
            value.attributes,
        )
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Int.serializer(),
            JsonObject.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): Block {
        // Bit 0 marks type, bit 1 marks position and bit 2 marks attributes.
        var seen: Int = 0
        var type: String? = null
        // The 0 never reaches Block by itself, because a missing position leaves bit 1 clear and
        // the check below throws.
        var position: Int = 0
        var attributes: JsonObject? = null
        val input = decoder.beginStructure(descriptor)
        // The result of decodeSequentially() is not used. The single else branch always runs the
        // index loop, so elements are read in whatever order decodeElementIndex reports them.
        when (input.decodeSequentially()) {
            else -> {
                // decode fields in any order
                var reading: Boolean = true
                while (reading) {
                    // -1 is DECODE_DONE. If a key repeats, the later value overwrites the earlier
                    // one.
                    when (val index = input.decodeElementIndex(descriptor)) {
                        -1 -> {
                            // all elements were parsed
                            reading = false
                        }

                        0 -> {
                            type = input.decodeStringElement(
                                descriptor,
                                0,
                            ).also {
                                seen = seen or 0b00000001
                            }
                        }

                        1 -> {
                            position = input.decodeIntElement(
                                descriptor,
                                1,
                            ).also {
                                seen = seen or 0b00000010
                            }
                        }

                        2 -> {
                            attributes = input.decodeSerializableElement(
                                descriptor,
                                2,
                                JsonObject.serializer(),
                                attributes,
                            ).also {
                                seen = seen or 0b00000100
                            }
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // all three fields are required
        if ((seen and 0b00000111) != 0b00000111) {
            // Example: input without position gives seen = 0b101. Masked with 0b111 it stays
            // 0b101, so this throws and reports the element whose bit is missing.
            throwMissingFieldException(seen, 0b00000111, descriptor)
        }
        // The !! cannot fail here, because bits 0 and 2 are set only after type and attributes
        // have been given non-null results.
        return Block(
            type = type!!,
            position = position,
            attributes = attributes!!,
        )
    }
}
