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
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts AvailableListGroupDto to and from a three-element structure where index 0 is "id", 1 is
 * "items" and 2 is "title"; the descriptor, serialize, deserialize and childSerializers must all
 * keep this order.
 */
public object AvailableListGroupDtoSerializer : GeneratedSerializer<AvailableListGroupDto> {
  /**
   * Count 3 must match the addElement calls below; each element is optional, so any missing key
   * decodes as null.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ru.veldarex.feature.refund.impl.data.models.AvailableListGroupDto",
      this, 3).also {
      it.addElement("id", true)
      it.addElement("items", true)
      it.addElement("title", true)
      }


  @kotlinx.serialization.ExperimentalSerializationApi
  override fun serialize(encoder: Encoder, `value`: AvailableListGroupDto) {
    val compositeOutput = encoder.beginStructure(descriptor)
    // Each field is written only when non-null or when the encoder asks for defaults; for example,
    // a group with only id = 5 set is written with just "id".
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || `value`.id != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 0, IntSerializer, `value`.id)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || `value`.items != null) {
      // The !! holds because the companion array sets index 1 to the item list serializer; indexes
      // 0 and 2 are null there, and those elements use IntSerializer and StringSerializer
      // directly.
      compositeOutput.encodeNullableSerializableElement(descriptor, 1,
          AvailableListGroupDto.childSerializers[1]!!, `value`.items)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || `value`.title != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 2, StringSerializer, `value`.title)
    }
    compositeOutput.endStructure(descriptor)
  }


  override fun deserialize(decoder: Decoder): AvailableListGroupDto {
    val compositeDecoder = decoder.beginStructure(descriptor)
    val childSerializers = AvailableListGroupDto.childSerializers
    // The result is ignored: elements are always read by index below.
    compositeDecoder.decodeSequentially()
    var index = 0
    var bitMask0 = 0
    var slot0: Int? = null
    var slot1: List<AvailableListItemDto>? = null
    var slot2: String? = null
    // Fills slots in whatever order the keys arrive, so input with "title" before "id" gives the
    // same object; keys that never appear keep their null start value.
    loopy@while(true) {
      index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loopy
        0 -> {
          slot0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, slot0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          // Passing slot1 lets a repeated "items" key be decoded against the list already read,
          // and the returned value replaces it.
          slot1 =
              compositeDecoder.decodeNullableSerializableElement(descriptor, 1,
                  childSerializers[1]!!, slot1)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          slot2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer,
              slot2)
          bitMask0 = bitMask0 or 0x4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Arguments go in constructor order, which matches the element indexes.
    return AvailableListGroupDto(
      slot0,
      slot1,
      slot2
    )
  }

  /**
   * Returns the nullable serializers in descriptor order; index 1 again relies on the companion
   * entry being set.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers = AvailableListGroupDto.childSerializers
    return arrayOf(
          IntSerializer.nullable,
          childSerializers[1]!!.nullable,
          StringSerializer.nullable)
  }
}
