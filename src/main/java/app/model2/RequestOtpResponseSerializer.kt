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
 * Writes and reads Settings2 as a three-element structure, mapping key to otp_id, value to user_id
 * and visible to new_user; only new_user may be absent.
 */
object RequestOtpResponseSerializer : GeneratedSerializer<Settings2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.registration.old.data.response.RequestOtpResponse", this, 3).apply {
        addElement("otp_id", false)
        addElement("user_id", false)
        addElement("new_user", true)
    }

    /**
     * Entries line up with the element indices: strings for otp_id at 0 and user_id at 1, and a
     * nullable boolean for new_user at 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), Boolean.serializer().nullable)

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Settings2) {
        val response = value
        val output = encoder.beginStructure(descriptor)
        // Both ids are required elements, so indices 0 and 1 are written unconditionally, in index
        // order.
        output.encodeStringElement(descriptor, 0, response.key)
        output.encodeStringElement(descriptor, 1, response.value)
        // The optional flag is written when defaults are encoded or when it is set
        if (output.shouldEncodeElementDefault(descriptor, 2) || response.visible != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), response.visible)
        }
        output.endStructure(descriptor)
    }

    /**
     * Loops over the element indices the decoder reports, in any order, until it reports -1, and
     * keeps each value along with a bit for it.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Settings2 {
        var otpId: String? = null
        var userId: String? = null
        var newUser: Boolean? = null
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)
        input.decodeSequentially()
        var shouldDecode = true
        while (shouldDecode) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> shouldDecode = false
                0 -> {
                    otpId = input.decodeStringElement(descriptor, index)
                    // Bits follow the element indices: otp_id and user_id without new_user give
                    // mask 3, and all three give 7.
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                1 -> {
                    userId = input.decodeStringElement(descriptor, index)
                    bitMask0 = bitMask0 or (1 shl 1)
                }

                2 -> {
                    // Passing the earlier newUser lets a repeated key decode over it; an explicit
                    // null still counts as present and sets bit 2.
                    newUser = input.decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), newUser)
                    bitMask0 = bitMask0 or (1 shl 2)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If otp_id or user_id never appeared, they reach the constructor as null with their bits
        // clear, and the mask travels with them.
        return Settings2(bitMask0, otpId, userId, newUser)
    }
}
