// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.model2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Writes and reads Profile as a two-element structure, mapping its name to token and its enabled
 * flag to show_promocode.
 */
object CheckOtpResponseSerializer : GeneratedSerializer<Profile> {
    /**
     * Element indices follow the addElement order: token is 0 and is required, show_promocode is 1 and is
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.registration.old.data.response.CheckOtpResponse", this, 2).apply {
        addElement("token", false)
        addElement("show_promocode", true)
    }

    /**
     * The order must match the element indices: a plain string for token at 0 and a nullable
     * boolean for show_promocode at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Boolean.serializer().nullable)

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Profile) {
        val response = value
        val output = encoder.beginStructure(descriptor)
        // token is required, so it is written every time with no default check.
        output.encodeStringElement(descriptor, 0, response.name)
        // The optional flag is written when defaults are encoded or when it is set
        if (output.shouldEncodeElementDefault(descriptor, 1) || response.enabled != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), response.enabled)
        }
        output.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the decoder reports them until it returns -1, then builds
     * Profile from the two values and a mask of which ones were seen.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Profile {
        var token: String? = null
        var showPromocode: Boolean? = null
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var shouldDecode = true
        while (shouldDecode) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldDecode = false
                0 -> {
                    token = input.decodeStringElement(descriptor, index)
                    // Bit 0 marks token as read: a body with only token gives mask 1, and one with
                    // both fields gives 3.
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                1 -> {
                    // The previous value is passed in, so a repeated key decodes over it; an
                    // explicit null is stored as null but still sets bit 1.
                    showPromocode = input.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), showPromocode)
                    bitMask0 = bitMask0 or (1 shl 1)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Profile(bitMask0, token, showPromocode)
    }
}
