// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package profile.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Reads and writes UserResponseDto as a structure with a single element, index 0, whose value is a
 * user handled by UserDtoSerializer.
 */
@Serializer(forClass = UserResponseDto::class)
internal object UserResponseDtoSerializer: KSerializer<UserResponseDto> {

    override fun deserialize(decoder: Decoder): UserResponseDto =
        decoder.decodeStructure(descriptor) {
            var user: UserDto? = null
            index@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // previousValue is the user read so far, which is null on the first
                    // occurrence.
                    0 -> user = decodeSerializableElement(descriptor, index, UserDtoSerializer, user)
                    CompositeDecoder.DECODE_DONE -> break@index
                    else -> throw UnknownFieldException(index)
                }
            }
            // An input without the user element leaves user null, so !! ends decoding with a
            // NullPointerException rather than a missing-field error.
            UserResponseDto(user = user!!)
        }

    override fun serialize(encoder: Encoder, value: UserResponseDto): Unit =
        encoder.encodeStructure(descriptor) {
            // The user is always written, since UserDto's own serializer decides which of its
            // fields appear.
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = UserDtoSerializer,
                value = value.user
            )
        }

}
