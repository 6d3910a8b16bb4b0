/*
 * Reads and writes RegistrationWelcomeResponse as a structure with one required int element,
 * "amount". It relies on the internal kotlinx.serialization GeneratedSerializer API, which the
 * file-level suppression permits. serialize writes the element at index 0. deserialize records in
 * a bit mask whether amount appeared and passes that mask to the constructor along with the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package registration

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object WelcomeResponseSerializer : GeneratedSerializer<RegistrationWelcomeResponse> {
    /**
     * One element at index 0; the false argument marks "amount" as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.registration.old.data.RegistrationWelcomeResponse", WelcomeResponseSerializer, 1).apply {
        this.addElement("amount", false)
    }

    override fun serialize(
        encoder: Encoder,
        value: RegistrationWelcomeResponse
    ) {
        encoder.beginStructure(descriptor).apply {
            encodeIntElement(descriptor, 0, value.amount)
            endStructure(descriptor)
        }
    }


    /**
     * Reads element indices until DECODE_DONE; any index other than 0 throws
     * UnknownFieldException. If "amount" never appears, the mask stays 0 and result stays 0;
     * reading it sets bit 0, giving mask 1.
     */
    override fun deserialize(decoder: Decoder): RegistrationWelcomeResponse {
        return decoder.beginStructure(descriptor).run {
            // The return value is discarded, so decoding always goes through the index loop below.
            decodeSequentially()
            var result = 0
            var bitMask = 0
            var readElements = true
            while (readElements) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> readElements = false
                    0 -> {
                        result = decodeIntElement(descriptor, 0)
                        bitMask = bitMask or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            RegistrationWelcomeResponse(bitMask, result)
        }
    }

    /**
     * The single element uses the built-in Int serializer, matching index 0 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())
}
