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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts AvailableListItemDto to and from a six-element structure; indexes 0 to 5 follow both
 * the addElement order below and the constructor order, so renaming or reordering a property means
 * changing every index here.
 */
public object AvailableListItemDtoSerializer : GeneratedSerializer<AvailableListItemDto> {
  /**
   * Count 6 must equal the addElement calls; snake_case names such as "full_price" are the keys in
   * the data, while the Kotlin properties use camelCase.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ru.veldarex.feature.refund.impl.data.models.AvailableListItemDto",
      this, 6).also {
      // Every element is marked optional, so an object missing some keys, even {}, decodes with
      // null in those fields.
      it.addElement("discount", true)
      it.addElement("full_price", true)
      it.addElement("item_id", true)
      it.addElement("meta_item_id", true)
      it.addElement("price", true)
      it.addElement("silent_discount", true)
      }


  @kotlinx.serialization.ExperimentalSerializationApi
  override fun serialize(encoder: Encoder, `value`: AvailableListItemDto) {
    val compositeOutput = encoder.beginStructure(descriptor)
    // Null fields are skipped unless the encoder asks for defaults; an item with only price = 100
    // set is written as just "price".
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || `value`.discount != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer,
          `value`.discount)
    }
    // full_price sits at index 1 and uses IntSerializer; this index must match the one in
    // deserialize and in childSerializers.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || `value`.fullPrice != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 1, IntSerializer, `value`.fullPrice)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || `value`.itemId != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 2, IntSerializer, `value`.itemId)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || `value`.metaItemId != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 3, IntSerializer, `value`.metaItemId)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || `value`.price != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 4, IntSerializer, `value`.price)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || `value`.silentDiscount != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer,
          `value`.silentDiscount)
    }
    compositeOutput.endStructure(descriptor)
  }


  override fun deserialize(decoder: Decoder): AvailableListItemDto {
    val compositeDecoder = decoder.beginStructure(descriptor)
    // The result is ignored: elements are always read by index below.
    compositeDecoder.decodeSequentially()
    var index = 0
    var bitMask0 = 0
    var slot0: Boolean? = null
    var slot1: Int? = null
    var slot2: Int? = null
    var slot3: Int? = null
    var slot4: Int? = null
    var slot5: Boolean? = null
    // Reads keys in input order until DECODE_DONE and stores each in the slot for its index; for
    // {"price": 100, "item_id": 7}, slot4 becomes 100, slot2 becomes 7, and the other slots stay
    // null.
    loopy@while(true) {
      index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> break@loopy
        // Each branch passes its slot back so a repeated key is decoded against the earlier value;
        // the last value read is kept.
        0 -> {
          slot0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer,
              slot0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          slot1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, slot1)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          slot2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, slot2)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          slot3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, IntSerializer, slot3)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          slot4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, IntSerializer, slot4)
          bitMask0 = bitMask0 or 0x10
        }
        5 -> {
          slot5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer,
              slot5)
          bitMask0 = bitMask0 or 0x20
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Closes the structure once DECODE_DONE is seen, before the object is built.
    compositeDecoder.endStructure(descriptor)
    // Slots map to constructor arguments by position: slot0 discount, slot1 fullPrice, slot2
    // itemId, slot3 metaItemId, slot4 price, slot5 silentDiscount.
    return AvailableListItemDto(
      slot0,
      slot1,
      slot2,
      slot3,
      slot4,
      slot5
    )
  }

  /**
   * Lists one nullable serializer per element in index order; its length and types must stay in
   * step with the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    BooleanSerializer.nullable,
    IntSerializer.nullable,
    IntSerializer.nullable,
    IntSerializer.nullable,
    IntSerializer.nullable,
    BooleanSerializer.nullable
  )
}
