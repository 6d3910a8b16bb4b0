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
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The descriptor lists eight elements, serialize and deserialize address them by index 0 to 7 in
 * the same order, and childSerializers gives each index its element serializer, so all four must
 * change together when a field is added.
 */
public object CreateOrderDataDtoSerializer : GeneratedSerializer<CreateOrderDataDto> {
  /**
   * The serial name string is fixed here, not derived from the class; the count 8 sizes the
   * descriptor and must equal the number of addElement calls.
   */
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ru.veldarex.feature.payment.impl.data.dtos.CreateOrderDataDto", this, 8).apply {
        // The true flag marks each element optional, so input that omits a key still decodes,
        // leaving that field null.
        addElement("acs_url", true)
        addElement("message", true)
        addElement("order", true)
        addElement("pa_req", true)
        addElement("result", true)
        addElement("term_url", true)
        addElement("transaction_id", true)
        addElement("sber_pay", true)
      }

  public override fun serialize(encoder: Encoder, `value`: CreateOrderDataDto) {
    val output = encoder.beginStructure(descriptor)
    // A null field is skipped unless the format asks for defaults; with kotlinx Json's default
    // settings, CreateOrderDataDto(message = "ok") encodes as {"message":"ok"}. The same test
    // guards every element below.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.acs_url != null) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.acs_url)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.message)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.order != null) {
      output.encodeNullableSerializableElement(descriptor, 2, OrderDtoSerializer, value.order)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.pa_req != null) {
      output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.pa_req)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.result != null) {
      output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.result)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.term_url != null) {
      output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.term_url)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.transaction_id != null) {
      output.encodeNullableSerializableElement(descriptor, 6, LongSerializer, value.transaction_id)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.sber_pay != null) {
      output.encodeNullableSerializableElement(descriptor, 7, SberPayDtoSerializer, value.sber_pay)
    }
    output.endStructure(descriptor)
  }

  /**
   * Reads elements in whatever order the decoder reports them and keeps each in a typed local that
   * starts as null. It then builds the DTO from all eight locals, so a missing key yields null,
   * the same as the constructor default.
   */
  public override fun deserialize(decoder: Decoder): CreateOrderDataDto {
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: OrderDto? = null
    var local3: String? = null
    var local4: String? = null
    var local5: String? = null
    var local6: Long? = null
    var local7: AuthToken? = null
    val input = decoder.beginStructure(descriptor)
    input.decodeSequentially()
    var readAll = false
    while (!readAll) {
      // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop; any
      // index outside 0 to 7 aborts with UnknownFieldException.
      when (val localIndex = input.decodeElementIndex(descriptor)) {
        -1 -> readAll = true
        0 -> {
          local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
          // Each branch sets its own bit, 0x1 for index 0 up to 0x80 for index 7, recording which
          // keys appeared.
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          local2 = input.decodeNullableSerializableElement(descriptor, 2, OrderDtoSerializer, local2)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          local3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          local4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
          bitMask0 = bitMask0 or 0x10
        }
        5 -> {
          local5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
          bitMask0 = bitMask0 or 0x20
        }
        6 -> {
          local6 = input.decodeNullableSerializableElement(descriptor, 6, LongSerializer, local6)
          bitMask0 = bitMask0 or 0x40
        }
        7 -> {
          local7 = input.decodeNullableSerializableElement(descriptor, 7, SberPayDtoSerializer, local7)
          bitMask0 = bitMask0 or 0x80
        }
        else -> throw UnknownFieldException(localIndex)
      }
    }
    // endStructure follows the loop so the decoder can finish the object before the result is
    // built.
    input.endStructure(descriptor)
    return CreateOrderDataDto(
      local0,
      local1,
      local2,
      local3,
      local4,
      local5,
      local6,
      local7
    )
  }

  /**
   * Order must match the descriptor indices, because the descriptor reads these to describe each
   * element; each is nullable because every field is.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer.nullable,
    StringSerializer.nullable,
    OrderDtoSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    StringSerializer.nullable,
    LongSerializer.nullable,
    SberPayDtoSerializer.nullable
  )

  /**
   * Empty because CreateOrderDataDto has no type parameters.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
