// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.api.session

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Encodes and decodes OrderDto as five optional elements, indexed 0 count, 1 id, 2 image_url, 3
 * price, 4 title. CreateOrderDataDtoSerializer calls it for the nested order element, where null
 * order values are handled by the nullable element calls.
 */
public object OrderDtoSerializer : GeneratedSerializer<OrderDto> {
  /**
   * The descriptor size 5 must equal the number of addElement calls, and the fixed serial name is
   * what formats see as the type's name.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ru.veldarex.feature.payment.impl.data.dtos.OrderDto", this, 5).apply {
        // Every element is flagged optional, so an empty object {} decodes to OrderDto with all
        // fields null.
        addElement("count", true)
        addElement("id", true)
        addElement("image_url", true)
        addElement("price", true)
        addElement("title", true)
      }

  /**
   * Writes only non-null fields under default Json settings: OrderDto(id = "7", price = 100)
   * encodes as {"id":"7","price":100}. With defaults encoding enabled, the nulls are written too.
   */
  public override fun serialize(encoder: Encoder, `value`: OrderDto) {
    val output = encoder.beginStructure(descriptor)
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.count != null) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.count)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.id != null) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.id)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.image_url != null) {
      output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.image_url)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.price != null) {
      // price is the only Int element, so it uses IntSerializer; count stays a string.
      output.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.price)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.title != null) {
      output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.title)
    }
    output.endStructure(descriptor)
  }

  /**
   * Loops over the indices the decoder reports until -1 and stores each value in the matching
   * local. It then passes all five locals positionally in declaration order, so keys may arrive in
   * any order and absent keys become null.
   */
  public override fun deserialize(decoder: Decoder): OrderDto {
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: Int? = null
    var local4: String? = null
    val input = decoder.beginStructure(descriptor)
    input.decodeSequentially()
    var readAll = false
    while (!readAll) {
      // An index outside 0 to 4 throws UnknownFieldException.
      when (val localIndex = input.decodeElementIndex(descriptor)) {
        -1 -> readAll = true
        0 -> {
          local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          local2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          local3 = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer, local3)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          local4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
          bitMask0 = bitMask0 or 0x10
        }
        else -> throw UnknownFieldException(localIndex)
      }
    }
    input.endStructure(descriptor)
    return OrderDto(
      local0,
      local1,
      local2,
      local3,
      local4
    )
  }

  /**
   * Positions must follow the descriptor indices; the Int entry sits at index 3 for price.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    IntSerializer.nullable,
    StringSerializer.nullable
  )

  /**
   * OrderDto is not generic, so there are none.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
