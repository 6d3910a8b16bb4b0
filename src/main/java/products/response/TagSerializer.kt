// PluginGeneratedSerialDescriptor, the primitive serializers and UnknownFieldException are internal
// to kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package products.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps CardInfo onto a three-key structure: number goes under icon, expiry under description, and
 * verified under show_in_menu. The first two are required strings and the last is an optional
 * nullable Boolean.
 */
object TagSerializer : GeneratedSerializer<CardInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.products.impl.data.response.DishesResponse.Dish.Info.Tag", this, 3).apply {
        addElement("icon", false)
        addElement("description", false)
        addElement("show_in_menu", true)
    }

    override fun serialize(encoder: Encoder, value: CardInfo) {
        val localDescriptor = descriptor
        val localOutput = encoder.beginStructure(localDescriptor)
        // number and expiry are written unconditionally as plain strings, since both are
        // non-nullable.
        localOutput.encodeStringElement(localDescriptor, 0, value.number)
        localOutput.encodeStringElement(localDescriptor, 1, value.expiry)
        // verified is left out when null unless the format asks for defaults.
        if ((localOutput.shouldEncodeElementDefault(localDescriptor, 2)) || (value.verified != null)) {
            localOutput.encodeNullableSerializableElement(localDescriptor, 2, BooleanSerializer, value.verified)
        }
        localOutput.endStructure(localDescriptor)
    }

    override fun deserialize(decoder: Decoder): CardInfo {
        val localDescriptor = descriptor
        val localInput = decoder.beginStructure(localDescriptor)
        localInput.decodeSequentially()
        var local0: String? = null
        var local1: String? = null
        var local2: Boolean? = null
        // Bits 0x1, 0x2 and 0x4 mark icon, description and show_in_menu as seen. Input with only
        // icon and show_in_menu gives 0x5.
        var localBitMask = 0
        var localDone = false
        while (!localDone) {
            // Returns the index of the next present key, or -1 at the end; indices above 2 throw
            // UnknownFieldException.
            val localIndex = localInput.decodeElementIndex(localDescriptor)
            when (localIndex) {
                -1 -> {
                    localDone = true
                }
                0 -> {
                    // decodeStringElement returns a non-null String, which is why local0 can be
                    // unwrapped with !! once the mask check passes.
                    local0 = localInput.decodeStringElement(localDescriptor, 0)
                    localBitMask = localBitMask or 0x1
                }
                1 -> {
                    local1 = localInput.decodeStringElement(localDescriptor, 1)
                    localBitMask = localBitMask or 0x2
                }
                2 -> {
                    local2 = localInput.decodeNullableSerializableElement(localDescriptor, 2, BooleanSerializer, local2)
                    localBitMask = localBitMask or 0x4
                }
                else -> throw UnknownFieldException(localIndex)
            }
        }
        localInput.endStructure(localDescriptor)
        // "icon" and "description" are required
        if ((localBitMask and 0x3) != 0x3) {
            // For a mask of 0x5, the missing bit 0x2 makes the exception name description.
            throwMissingFieldException(localBitMask, 0x3, localDescriptor)
        }
        // Both !! hold because bits 0x1 and 0x2 were verified. The mask is also passed first, so
        // CardInfo receives which keys appeared, and local2 stays null when show_in_menu was
        // absent.
        return CardInfo(localBitMask, local0!!, local1!!, local2)
    }

    /**
     * Entries follow descriptor order: two plain string serializers, then a nullable Boolean one.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, BooleanSerializer.nullable)
}
