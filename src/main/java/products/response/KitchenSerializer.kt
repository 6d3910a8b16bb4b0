/*
 * Serializer for Kitchen with nine elements, six required and three optional; the required set
 * includes primitives as well as nullable strings. Encoding writes required elements
 * unconditionally and optional ones only when non-null or when defaults are requested. Decoding
 * records each arriving index as a bit in bitMask0 and, after the structure ends, rejects input
 * whose mask lacks any required bit. The descriptor order, childSerializers, encode calls and
 * decode branches all use the same index for each field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object KitchenSerializer : GeneratedSerializer<Kitchen> {
    /**
     * Only highload, individual_highload and kitchen_title are optional. Description, image and
     * title are required even though their values may be null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.veldarex.feature.products.impl.data.response.MenuResponse.MetaData.Kitchen") {
            val children = childSerializers()
            element("active", children[0].descriptor, isOptional = false)
            element("description", children[1].descriptor, isOptional = false)
            element("image", children[2].descriptor, isOptional = false)
            element("title", children[3].descriptor, isOptional = false)
            element("highload", children[4].descriptor, isOptional = true)
            element("individual_highload", children[5].descriptor, isOptional = true)
            element("kitchen_title", children[6].descriptor, isOptional = true)
            element("kitchen_id", children[7].descriptor, isOptional = false)
            element("is_night_menu", children[8].descriptor, isOptional = false)
        }

    override fun serialize(encoder: Encoder, value: Kitchen) {
        val targetDescriptor = descriptor
        val encoder = encoder.beginStructure(targetDescriptor)
        
            // Primitive required fields use the direct boolean and int element calls rather than
            // the nullable serializable path used for the strings.
            encoder.encodeBooleanElement(targetDescriptor, 0, value.active)
            // Required nullable strings are written even when null, so the output always contains
            // all six required keys.
            encoder.encodeNullableSerializableElement<String>(targetDescriptor, 1, String.serializer(), value.description)
            encoder.encodeNullableSerializableElement<String>(targetDescriptor, 2, String.serializer(), value.image)
            encoder.encodeNullableSerializableElement<String>(targetDescriptor, 3, String.serializer(), value.title)
            // A null optional value is left out unless the format asks to encode defaults, so null
            // acts as the default here.
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 4) || value.highload != null) encoder.encodeNullableSerializableElement<Boolean>(targetDescriptor, 4, Boolean.serializer(), value.highload)
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 5) || value.individualHighload != null) encoder.encodeNullableSerializableElement<Boolean>(targetDescriptor, 5, Boolean.serializer(), value.individualHighload)
            if (encoder.shouldEncodeElementDefault(targetDescriptor, 6) || value.kitchenTitle != null) encoder.encodeNullableSerializableElement<String>(targetDescriptor, 6, String.serializer(), value.kitchenTitle)
            encoder.encodeIntElement(targetDescriptor, 7, value.kitchenId)
            encoder.encodeBooleanElement(targetDescriptor, 8, value.isNightMenu)

        encoder.endStructure(targetDescriptor)
        
    }

    override fun deserialize(decoder: Decoder): Kitchen {
        var local_active: Boolean? = null
        var local_description: String? = null
        var local_image: String? = null
        var local_title: String? = null
        var local_highload: Boolean? = null
        var local_individualHighload: Boolean? = null
        var local_kitchenTitle: String? = null
        var local_kitchenId: Int? = null
        var local_isNightMenu: Boolean? = null
    
        // There is one bit per element index, from bit 0 for active to bit 8 for is_night_menu.
        // Bits 4 to 6 are set for the optional fields but never tested.
        var bitMask0: Int = 0

        val decoder = decoder.beginStructure(descriptor)
        deserialize@while (true) {
            
                when (val decoded = decoder.decodeElementIndex(descriptor)) {
                    -1 -> break@deserialize
                    0 -> {
                        local_active = decoder.decodeBooleanElement(descriptor, 0)
                        bitMask0 = bitMask0 or (1 shl 0)
                    }
                    1 -> {
                        // The bit is set even when the decoded value is null, which meets the
                        // requirement. Only a missing key fails the check.
                        local_description = decoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local_description)
                        bitMask0 = bitMask0 or (1 shl 1)
                    }
                    2 -> {
                        local_image = decoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local_image)
                        bitMask0 = bitMask0 or (1 shl 2)
                    }
                    3 -> {
                        local_title = decoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local_title)
                        bitMask0 = bitMask0 or (1 shl 3)
                    }
                    4 -> {
                        local_highload = decoder.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), local_highload)
                        bitMask0 = bitMask0 or (1 shl 4)
                    }
                    5 -> {
                        local_individualHighload = decoder.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), local_individualHighload)
                        bitMask0 = bitMask0 or (1 shl 5)
                    }
                    6 -> {
                        local_kitchenTitle = decoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local_kitchenTitle)
                        bitMask0 = bitMask0 or (1 shl 6)
                    }
                    7 -> {
                        local_kitchenId = decoder.decodeIntElement(descriptor, 7)
                        bitMask0 = bitMask0 or (1 shl 7)
                    }
                    8 -> {
                        local_isNightMenu = decoder.decodeBooleanElement(descriptor, 8)
                        bitMask0 = bitMask0 or (1 shl 8)
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(decoded)
                }
            
        }
        // The mask is then checked against 0x18F, which is bits 0, 1, 2, 3, 7 and 8
        // (1+2+4+8+128+256 = 399). Input with every key except kitchen_id gives mask 0x17F, and
        // 0x17F and 0x18F is 0x10F, so throwMissingFieldException fires.
        decoder.endStructure(descriptor)
        // Required: active, description, image, title, kitchen_id, is_night_menu
        if ((bitMask0 and 0x18F) != 0x18F) throwMissingFieldException(bitMask0, 0x18F, descriptor)
        // The !! on active, kitchenId and isNightMenu cannot throw here, because the mask check
        // guarantees those three locals were assigned.
        return Kitchen(active = local_active!!, description = local_description, image = local_image, title = local_title, highload = local_highload, individualHighload = local_individualHighload, kitchenTitle = local_kitchenTitle, kitchenId = local_kitchenId!!, isNightMenu = local_isNightMenu!!)
    }

    /**
     * active, kitchen_id and is_night_menu use non-nullable serializers, and the other six are
     * wrapped in nullable, matching the descriptor's nullability.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, Int.serializer(), Boolean.serializer()
        )
}
