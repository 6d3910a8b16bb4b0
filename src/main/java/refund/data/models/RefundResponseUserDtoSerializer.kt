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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts RefundResponseUserDto to and from a structure with "display_name" at index 0 and "id"
 * at index 1; RefundResponseDtoSerializer calls it for the nested "user" element.
 */
public object RefundResponseUserDtoSerializer : GeneratedSerializer<RefundResponseUserDto> {
  /**
   * Count 2 must equal the addElement calls; marking both elements optional lets {} decode to a
   * user with both fields null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ru.veldarex.feature.refund.impl.data.models.RefundResponseUserDto",
      this, 2).also {
      it.addElement("display_name", true)
      it.addElement("id", true)
      }


  @kotlinx.serialization.ExperimentalSerializationApi
  override fun serialize(encoder: Encoder, `value`: RefundResponseUserDto) {
    val compositeOutput = encoder.beginStructure(descriptor)
    // A null field is skipped unless the encoder asks for defaults, so displayName = null with id
    // = "u1" writes only "id".
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || `value`.displayName != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 0, StringSerializer,
          `value`.displayName)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || `value`.id != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer, `value`.id)
    }
    compositeOutput.endStructure(descriptor)
  }


  override fun deserialize(decoder: Decoder): RefundResponseUserDto {
    val compositeDecoder = decoder.beginStructure(descriptor)
    // The result is ignored: elements are always read by index below.
    compositeDecoder.decodeSequentially()
    var index = 0
    var bitMask0 = 0
    var slot0: String? = null
    var slot1: String? = null
    // Reads keys in any order until DECODE_DONE, so "id" may come before "display_name"; any other
    // index throws UnknownFieldException.
    loopy@while(true) {
      index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loopy
        0 -> {
          // The earlier slot0 is passed back so a repeated key is decoded against it; the last
          // value read is kept.
          slot0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer,
              slot0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          slot1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
              slot1)
          bitMask0 = bitMask0 or 0x2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure only after DECODE_DONE, then builds the object from the two slots in
    // constructor order.
    compositeDecoder.endStructure(descriptor)
    return RefundResponseUserDto(
      slot0,
      slot1
    )
  }

  /**
   * Returns nullable String serializers for both elements, matching the descriptor's order and
   * count.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer.nullable,
    StringSerializer.nullable
  )
}
