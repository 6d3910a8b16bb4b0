// PluginGeneratedSerialDescriptor, the primitive serializers and UnknownFieldException are internal
// to kotlinx.serialization.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package refund.data.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts RefundResponseDto to and from a structure with "amount" at index 0 and "user" at index
 * 1; the nested user object is handled by RefundResponseUserDtoSerializer.
 */
public object RefundResponseDtoSerializer : GeneratedSerializer<RefundResponseDto> {
  /**
   * Count 2 must match the addElement calls; both elements are optional, so a missing key leaves
   * its field null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ru.veldarex.feature.refund.impl.data.models.RefundResponseDto",
      this, 2).also {
      it.addElement("amount", true)
      it.addElement("user", true)
      }


  @kotlinx.serialization.ExperimentalSerializationApi
  override fun serialize(encoder: Encoder, `value`: RefundResponseDto) {
    val compositeOutput = encoder.beginStructure(descriptor)
    // An element is written only when non-null or when the encoder asks for defaults; for example,
    // amount = 250 with user = null writes only "amount".
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || `value`.amount != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 0, IntSerializer, `value`.amount)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || `value`.user != null) {
      // The user object is written as a nested structure by its own serializer, which applies the
      // same null rule to its fields.
      compositeOutput.encodeNullableSerializableElement(descriptor, 1,
          RefundResponseUserDtoSerializer, `value`.user)
    }
    compositeOutput.endStructure(descriptor)
  }


  override fun deserialize(decoder: Decoder): RefundResponseDto {
    val compositeDecoder = decoder.beginStructure(descriptor)
    // The result is ignored: elements are always read by index below.
    compositeDecoder.decodeSequentially()
    var index = 0
    var bitMask0 = 0
    var slot0: Int? = null
    var slot1: RefundResponseUserDto? = null
    // Reads keys until DECODE_DONE; an index other than 0 or 1 throws UnknownFieldException.
    loopy@while(true) {
      index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loopy
        0 -> {
          slot0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, slot0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          // Passing slot1 lets a repeated "user" key be decoded against the earlier value, and the
          // result replaces it.
          slot1 =
              compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                  RefundResponseUserDtoSerializer, slot1)
          bitMask0 = bitMask0 or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    return RefundResponseDto(
      slot0,
      slot1
    )
  }

  /**
   * Must list one nullable serializer per element, in the same order as the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    IntSerializer.nullable,
    RefundResponseUserDtoSerializer.nullable
  )
}
