// PluginGeneratedSerialDescriptor and UnknownFieldException are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts CheckoutRecommendationDto to and from any kotlinx.serialization format, writing and
 * reading elements by index in the order the descriptor declares them.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CheckoutRecommendationDtoSerializer : GeneratedSerializer<CheckoutRecommendationDto> {
  /**
   * Element indexes 0 to 8 here must match the indexes used in serialize, deserialize and
   * childSerializers, and the bit 1 shl index set in deserialize. Reordering any one of them
   * breaks the others.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "ru.veldarex.feature.basket.impl.data.models.CheckoutRecommendationDto",
      CheckoutRecommendationDtoSerializer,
      9).apply {
    // The second argument false makes an element required. A missing required element fails in the
    // DTO's secondary constructor.
    addElement("discount", false)
    addElement("full_price", false)
    addElement("item_id", false)
    addElement("meta_item_id", false)
    addElement("price", false)
    // From here on the elements are optional, matching the four constructor parameters that have
    // defaults.
    addElement("silent_discount", true)
    addElement("group_id", true)
    addElement("group_type", true)
    addElement("source_product", true)
  }

  /**
   * Gives a serializer for each element in index order; all are nullable because every property
   * accepts null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        Boolean.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Boolean.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable)
  }

  /**
   * Writes the five required elements every time, even when they are null, so deserialize finds
   * them all when reading the output back.
   */
  public override fun serialize(encoder: Encoder, obj: CheckoutRecommendationDto) {
    val output = encoder.beginStructure(descriptor)
    output.encodeNullableSerializableElement<Boolean>(descriptor, 0, Boolean.serializer(), obj.discount)
    output.encodeNullableSerializableElement<Int>(descriptor, 1, Int.serializer(), obj.fullPrice)
    output.encodeNullableSerializableElement<Int>(descriptor, 2, Int.serializer(), obj.itemId)
    output.encodeNullableSerializableElement<Int>(descriptor, 3, Int.serializer(), obj.metaItemId)
    output.encodeNullableSerializableElement<Int>(descriptor, 4, Int.serializer(), obj.price)
    // Skips silentDiscount when it equals its default false, unless the format asks for defaults.
    // A null value differs from false, so it is written as null.
    if (output.shouldEncodeElementDefault(descriptor, 5) || obj.silentDiscount != false) {
      output.encodeNullableSerializableElement<Boolean>(descriptor, 5, Boolean.serializer(),
          obj.silentDiscount)
    }
    // Optional elements whose default is null are written only when they are non-null or the
    // format encodes defaults.
    if (output.shouldEncodeElementDefault(descriptor, 6) || obj.groupId != null) {
      output.encodeNullableSerializableElement<Int>(descriptor, 6, Int.serializer(), obj.groupId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || obj.groupType != null) {
      output.encodeNullableSerializableElement<String>(descriptor, 7, String.serializer(), obj.groupType)
    }
    if (output.shouldEncodeElementDefault(descriptor, 8) || obj.sourceProduct != null) {
      output.encodeNullableSerializableElement<String>(descriptor, 8, String.serializer(),
          obj.sourceProduct)
    }
    output.endStructure(descriptor)
  }

  /**
   * Reads elements in whatever order the decoder reports them and records each index as a bit in
   * seen. The secondary constructor then applies defaults and checks the required elements.
   */
  public override fun deserialize(decoder: Decoder): CheckoutRecommendationDto {
    var seen: Int
    var decoding: Boolean
    var discount: Boolean?
    var fullPrice: Int?
    var itemId: Int?
    var metaItemId: Int?
    var price: Int?
    var silentDiscount: Boolean?
    var groupId: Int?
    var groupType: String?
    var sourceProduct: String?
    val input = decoder.beginStructure(descriptor)
    // The result is not used; elements are always read by index below.
    input.decodeSequentially()
    // These starting values are placeholders. In the constructor an unset optional element becomes
    // its default, and an unset required element causes a throw.
    discount = null
    fullPrice = null
    itemId = null
    metaItemId = null
    price = null
    silentDiscount = null
    groupId = null
    groupType = null
    sourceProduct = null
    seen = 0
    decoding = true
    while (decoding) {
      // DECODE_DONE ends the loop, and any index above 8 raises UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        DECODE_DONE -> decoding = false
        0 -> {
          // If an element appears twice, the result of the later decode is kept and its bit is
          // simply set again.
          discount = input.decodeNullableSerializableElement<Boolean>(descriptor, 0,
              Boolean.serializer(), discount)
          seen = seen or 1
        }
        1 -> {
          fullPrice = input.decodeNullableSerializableElement<Int>(descriptor, 1, Int.serializer(),
              fullPrice)
          seen = seen or 2
        }
        2 -> {
          itemId = input.decodeNullableSerializableElement<Int>(descriptor, 2, Int.serializer(),
              itemId)
          seen = seen or 4
        }
        3 -> {
          metaItemId = input.decodeNullableSerializableElement<Int>(descriptor, 3, Int.serializer(),
              metaItemId)
          seen = seen or 8
        }
        4 -> {
          price = input.decodeNullableSerializableElement<Int>(descriptor, 4, Int.serializer(),
              price)
          seen = seen or 0x10
        }
        5 -> {
          silentDiscount = input.decodeNullableSerializableElement<Boolean>(descriptor, 5,
              Boolean.serializer(), silentDiscount)
          // 0x20 is bit 5, the first optional element; the constructor tests the same masks 0x20
          // to 0x100.
          seen = seen or 0x20
        }
        6 -> {
          groupId = input.decodeNullableSerializableElement<Int>(descriptor, 6, Int.serializer(),
              groupId)
          seen = seen or 0x40
        }
        7 -> {
          groupType = input.decodeNullableSerializableElement<String>(descriptor, 7,
              String.serializer(), groupType)
          seen = seen or 0x80
        }
        8 -> {
          sourceProduct = input.decodeNullableSerializableElement<String>(descriptor, 8,
              String.serializer(), sourceProduct)
          seen = seen or 0x100
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // The structure is closed before the constructor runs, so a missing required element fails
    // only after all input for this object has been consumed.
    input.endStructure(descriptor)
    return CheckoutRecommendationDto(seen, discount, fullPrice, itemId, metaItemId, price,
        silentDiscount, groupId, groupType, sourceProduct)

  }
}
