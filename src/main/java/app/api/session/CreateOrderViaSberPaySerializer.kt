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
 * Two-element serializer for CreateOrderViaSberPay: payment_method at index 0 is required and
 * delivery_price at index 1 is optional. serialize, deserialize and childSerializers all use that
 * indexing.
 */
public object CreateOrderViaSberPaySerializer : GeneratedSerializer<CreateOrderViaSberPay> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("ru.veldarex.feature.payment.impl.data.dtos.CreateOrderViaSberPay", this, 2).apply {
        // false makes payment_method required even though the Kotlin property has a default,
        // matching its Required annotation.
        addElement("payment_method", false)
        addElement("delivery_price", true)
      }

  public override fun serialize(encoder: Encoder, `value`: CreateOrderViaSberPay) {
    val output = encoder.beginStructure(descriptor)
    // payment_method is written every time, even when it equals "sber_pay"; delivery_price is
    // dropped when null unless the format encodes defaults.
    output.encodeStringElement(descriptor, 0, value.paymentMethod)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.deliveryPrice != null) {
      output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.deliveryPrice)
    }
    output.endStructure(descriptor)
  }

  /**
   * Reads both elements in any order. A missing delivery_price stays null, but the constructor is
   * called with local0 explicitly, so the "sber_pay" default is never applied on decode.
   */
  public override fun deserialize(decoder: Decoder): CreateOrderViaSberPay {
    var bitMask0 = 0
    var local0: String? = null
    var local1: Int? = null
    val input = decoder.beginStructure(descriptor)
    input.decodeSequentially()
    var readAll = false
    while (!readAll) {
      when (val localIndex = input.decodeElementIndex(descriptor)) {
        -1 -> readAll = true
        0 -> {
          local0 = input.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0x1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, local1)
          bitMask0 = bitMask0 or 0x2
        }
        else -> throw UnknownFieldException(localIndex)
      }
    }
    input.endStructure(descriptor)
    var args0 = arrayOfNulls<Any>(2)
    args0[0] = local0
    args0[1] = local1
    // payment_method is required
    if (bitMask0 and 1 != 1) {
      // Input like {"delivery_price":300} leaves bitMask0 at 0x2, and 0x2 and 1 is 0, so decoding
      // fails here instead of falling back to "sber_pay".
      throwMissingFieldException(bitMask0, 1, descriptor)
    }
    return CreateOrderViaSberPay(args0[0] as String,
      args0[1] as Int?)
  }

  /**
   * Indices match the descriptor; index 0 is a non-null String.
   */
  public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    IntSerializer.nullable
  )

  /**
   * No type parameters to serialize.
   */
  public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
