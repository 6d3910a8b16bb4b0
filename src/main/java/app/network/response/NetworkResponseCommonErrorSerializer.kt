// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Handles two elements: 0 is the nullable errors list and 1 the nullable message. Unlike the
 * DishOpenParams serializer, neither element is optional, so both are always written, nulls
 * included.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object NetworkResponseCommonErrorSerializer :
    GeneratedSerializer<NetworkResponseCommonError> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.veldarex.core.network.impl.response.NetworkResponseCommonError") {
            // The list serializer comes from the companion table, cast from KSerializer<*>? and
            // wrapped as nullable.
            element("errors", (NetworkResponseCommonError.childSerializers[0] as KSerializer<List<String>>).nullable.descriptor)
            element("message", String.serializer().nullable.descriptor)
        }

    override fun serialize(encoder: Encoder, value: NetworkResponseCommonError) {
        return encoder.run {
            val desc = descriptor
            val output = beginStructure(desc)
            // Null values are encoded explicitly, with no shouldEncodeElementDefault check.
            output.encodeNullableSerializableElement(desc, 0,
                NetworkResponseCommonError.childSerializers[0] as KSerializer<List<String>>, value.errors)
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.message)
            output.endStructure(desc)
        }
    }

    override fun deserialize(decoder: Decoder): NetworkResponseCommonError {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var create = true
        var i = 0
        var seen = 0
        var local1: List<String>? = null
        var local2: String? = null
        // The same table used by the descriptor, so encoding and decoding share one list
        // serializer.
        val local3 = NetworkResponseCommonError.childSerializers
        while (create) {
            i = input.decodeElementIndex(desc)
            when (i) {
                -1 -> create = false
                0 -> {
                    local1 = input.decodeNullableSerializableElement(desc, 0,
                        local3[0] as KSerializer<List<String>>, local1)
                    seen = seen or 1
                }
                1 -> {
                    local2 = input.decodeNullableSerializableElement(desc, 1,
                        String.serializer(), local2) as String?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }

        input.endStructure(desc)
        // Both fields are required
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, desc)
        }
        return NetworkResponseCommonError(local1, local2)
    }

    /**
     * Serializers listed in descriptor order, both wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            (NetworkResponseCommonError.childSerializers[0] as KSerializer<List<String>>).nullable,
            String.serializer().nullable
        )
}
