/*
 * Maps OrderDetails onto a nine-element structure keyed title, logo, link and several color and
 * background names. Each key is paired by index with id, name, description, currency, amount,
 * status, url, lines and note. serialize skips null properties unless the format asks for
 * defaults. deserialize collects whichever keys appear, tracks them in a nine-bit mask, and passes
 * that mask to the OrderDetails constructor together with the values. Element 7 is a list whose
 * serializer all three methods take from OrderDetails.childSerializers; every other element is a
 * nullable string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CollaborationSerializer : GeneratedSerializer<OrderDetails> {

    /**
     * Every element is added as optional, so decoding does not throw when a key is missing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.MenuResponse.Category.Collaboration", this, 9).apply {
        addElement("title", true)
        addElement("logo", true)
        addElement("link", true)
        addElement("link_color", true)
        addElement("title_color", true)
        addElement("button_color", true)
        addElement("button_text_color", true)
        addElement("background_color", true)
        addElement("background_image", true)
    }

    /**
     * The suppression covers the cast of the shared child serializer to KSerializer<List<*>>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OrderDetails) {
        val localDescriptor = descriptor
        val localOutput = encoder.beginStructure(localDescriptor)
        // Element 7 (background_color) takes its serializer from OrderDetails.childSerializers
        // rather than StringSerializer. The unchecked casts rely on that slot holding a serializer
        // for a List.
        val localChildren = OrderDetails.childSerializers
        // Key title carries value.id. The descriptor index, not the property name, decides which
        // key each property is written under.
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 0)) || (value.id != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 0, StringSerializer, value.id)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 1)) || (value.name != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 1, StringSerializer, value.name)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 2)) || (value.description != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 2, StringSerializer, value.description)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 3)) || (value.currency != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 3, StringSerializer, value.currency)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 4)) || (value.amount != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 4, StringSerializer, value.amount)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 5)) || (value.status != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 5, StringSerializer, value.status)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 6)) || (value.url != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 6, StringSerializer, value.url)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 7)) || (value.lines != null)) {
            // With default settings, a null lines writes no background_color key; a non-null list
            // is written by the shared list serializer.
            localOutput.encodeNullableSerializableElement(localDescriptor, 7, localChildren[7] as KSerializer<List<*>>, value.lines)
        }
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 8)) || (value.note != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 8, StringSerializer, value.note)
        }
        localOutput.endStructure(localDescriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OrderDetails {
        val localDescriptor = descriptor
        val localInput = decoder.beginStructure(localDescriptor)
        // Read once before the loop so that index 7 uses the same list serializer as serialize.
        val localChildren = OrderDetails.childSerializers
        localInput.decodeSequentially()
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        // Typed as List<*> because only the serializer held in OrderDetails.childSerializers knows
        // the element type.
        var local7: List<*>? = null
        var local8: String? = null
        // Nine elements need bits 0x1 through 0x100. Input with only title and note yields 0x101.
        var localBitMask = 0
        var localDone = false
        while (!localDone) {
            // Returns -1 after the last key, which ends the loop; indices outside 0..8 throw
            // UnknownFieldException.
            val localIndex = localInput.decodeElementIndex(localDescriptor)
            when (localIndex) {
                -1 -> {
                    localDone = true
                }
                0 -> {
                    // Key title decodes into local0, which becomes the id argument after the mask.
                    local0 = localInput.decodeNullableSerializableElement(localDescriptor, 0, StringSerializer, local0)
                    localBitMask = localBitMask or 0x1
                }
                1 -> {
                    local1 = localInput.decodeNullableSerializableElement(localDescriptor, 1, StringSerializer, local1)
                    localBitMask = localBitMask or 0x2
                }
                2 -> {
                    local2 = localInput.decodeNullableSerializableElement(localDescriptor, 2, StringSerializer, local2)
                    localBitMask = localBitMask or 0x4
                }
                3 -> {
                    local3 = localInput.decodeNullableSerializableElement(localDescriptor, 3, StringSerializer, local3)
                    localBitMask = localBitMask or 0x8
                }
                4 -> {
                    local4 = localInput.decodeNullableSerializableElement(localDescriptor, 4, StringSerializer, local4)
                    localBitMask = localBitMask or 0x10
                }
                5 -> {
                    local5 = localInput.decodeNullableSerializableElement(localDescriptor, 5, StringSerializer, local5)
                    localBitMask = localBitMask or 0x20
                }
                6 -> {
                    local6 = localInput.decodeNullableSerializableElement(localDescriptor, 6, StringSerializer, local6)
                    localBitMask = localBitMask or 0x40
                }
                7 -> {
                    // The previous value is handed in, so a repeated background_color key is
                    // decoded again through the same list serializer.
                    local7 = localInput.decodeNullableSerializableElement(localDescriptor, 7, localChildren[7] as KSerializer<List<*>>, local7)
                    localBitMask = localBitMask or 0x80
                }
                8 -> {
                    local8 = localInput.decodeNullableSerializableElement(localDescriptor, 8, StringSerializer, local8)
                    localBitMask = localBitMask or 0x100
                }
                else -> throw UnknownFieldException(localIndex)
            }
        }
        localInput.endStructure(localDescriptor)
        // No required-bit check runs here, since no element is required. The mask itself is passed
        // first, so OrderDetails receives which keys appeared as well as their decoded values,
        // with absent ones as null.
        return OrderDetails(localBitMask, local0, local1, local2, local3, local4, local5, local6, local7, local8)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val localChildren = OrderDetails.childSerializers
        // The order mirrors the descriptor: eight nullable string serializers, with a nullable
        // wrapper of the shared list serializer at index 7.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, (localChildren[7] as KSerializer<List<*>>).nullable, StringSerializer.nullable)
    }
}
