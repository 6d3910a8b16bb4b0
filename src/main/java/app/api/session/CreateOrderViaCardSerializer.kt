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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps CreateOrderViaCard to five indexed elements. cardholder (0) and paymentMethod (2) are
 * required and the other three are optional; that split drives both the unconditional writes in
 * serialize and the bitmask check in deserialize.
 */
public object CreateOrderViaCardSerializer : GeneratedSerializer<CreateOrderViaCard> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ru.veldarex.feature.payment.impl.data.dtos.CreateOrderViaCard", this, 5).apply {
        // false marks cardholder required; paymentMethod at index 2 is marked the same way.
        addElement("cardholder", false)
        addElement("crypto", true)
        addElement("paymentMethod", false)
        addElement("token", true)
        addElement("delivery_price", true)
      }

  public override fun serialize(encoder: Encoder, `value`: CreateOrderViaCard) {
    val output = encoder.beginStructure(descriptor)
    // Required strings are written every time with no default check; crypto, token and
    // delivery_price are written only when non-null or when the format encodes defaults.
    output.encodeStringElement(descriptor, 0, value.cardholder)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.crypto != null) {
      output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.crypto)
    }
    output.encodeStringElement(descriptor, 2, value.paymentMethod)
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.token != null) {
      output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.token)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.deliveryPrice != null) {
      output.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.deliveryPrice)
    }
    output.endStructure(descriptor)
  }

  /**
   * Collects each element into a nullable local while bitMask0 records which indices appeared,
   * then rejects input lacking either required key before building the object.
   */
  public override fun deserialize(decoder: Decoder): CreateOrderViaCard {
    var bitMask0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: Int? = null
    val input = decoder.beginStructure(descriptor)
    input.decodeSequentially()
    var readAll = false
    while (!readAll) {
      when (val localIndex = input.decodeElementIndex(descriptor)) {
        -1 -> readAll = true
        0 -> {
          // decodeStringElement never yields null, so once bit 0x1 is set local0 holds a real
          // string.
          local0 = input.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
          bitMask0 = bitMask0 or 0x2
        }
        2 -> {
          local2 = input.decodeStringElement(descriptor, 2)
          bitMask0 = bitMask0 or 0x4
        }
        3 -> {
          local3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
          bitMask0 = bitMask0 or 0x8
        }
        4 -> {
          local4 = input.decodeNullableSerializableElement(descriptor, 4, IntSerializer, local4)
          bitMask0 = bitMask0 or 0x10
        }
        else -> throw UnknownFieldException(localIndex)
      }
    }
    input.endStructure(descriptor)
    // The locals are copied into args0 and cast back, so the required-field check below runs
    // before the non-null casts of args0[0] and args0[2].
    var args0 = arrayOfNulls<Any>(5)
    args0[0] = local0
    args0[1] = local1
    args0[2] = local2
    args0[3] = local3
    args0[4] = local4
    // cardholder and paymentMethod are required
    if (bitMask0 and 5 != 5) {
      // Mask 5 is 0x1 | 0x4. Input with cardholder, crypto and token but no paymentMethod gives
      // 0xB, and 0xB and 5 is 1, so this throws MissingFieldException naming the absent key.
      throwMissingFieldException(bitMask0, 5, descriptor)
    }
    return CreateOrderViaCard(
      args0[0] as String,
      args0[1] as String?,
      args0[2] as String,
      args0[3] as String?,
      args0[4] as Int?
    )
  }

  /**
   * Index order must match the descriptor; cardholder and paymentMethod use the plain
   * StringSerializer because they are non-null.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    StringSerializer.nullable,
    StringSerializer,
    StringSerializer.nullable,
    IntSerializer.nullable
  )

  /**
   * Empty because the class is not generic.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
