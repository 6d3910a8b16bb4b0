// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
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

/**
 * Maps AvailableListDto to a structure with one optional element, "groups", at index 0; every
 * index used below must match the order of the addElement calls.
 */
public object AvailableListDtoSerializer : GeneratedSerializer<AvailableListDto> {
  /**
   * The element count 1 must equal the number of addElement calls; true marks "groups" optional,
   * so input without it still decodes.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.veldarex.feature.refund.impl.data.models.AvailableListDto",
      this, 1).also {
      it.addElement("groups", true)
      }


  @kotlinx.serialization.ExperimentalSerializationApi
  override fun serialize(encoder: Encoder, `value`: AvailableListDto) {
    val compositeOutput = encoder.beginStructure(descriptor)
    // A null list is skipped unless the encoder asks for default elements; on reading, a missing
    // key and an explicit null both give groups = null.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || `value`.groups != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 0,
          AvailableListDto.childSerializers[0], `value`.groups)
    }
    compositeOutput.endStructure(descriptor)
  }


  override fun deserialize(decoder: Decoder): AvailableListDto {
    val compositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers = AvailableListDto.childSerializers
    // The result is ignored: elements are always read by index below.
    compositeDecoder.decodeSequentially()
    var index = 0
    var bitMask0 = 0
    var slot0: List<AvailableListGroupDto>? = null
    // Reads keys until DECODE_DONE; if "groups" never appears, slot0 stays null, and an index
    // outside the descriptor throws UnknownFieldException.
    loopy@while(true) {
      index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loopy
        0 -> {
          // The previous slot0 is passed back so a repeated "groups" key is decoded against the
          // earlier value; the last value read is kept.
          slot0 =
              compositeDecoder.decodeNullableSerializableElement(descriptor, 0,
                  childSerializers[0], slot0)
          bitMask0 = bitMask0 or 0x1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    return AvailableListDto(
      slot0
    )
  }

  /**
   * Returns the list serializer in nullable form, one entry per descriptor element in index order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    AvailableListDto.childSerializers[0].nullable
  )
}
