// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts CheckoutResponseDto, a wrapper with one optional element, data, which holds a
 * CheckoutResponseDataDto or null.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CheckoutResponseDtoSerializer : GeneratedSerializer<CheckoutResponseDto> {
  /**
   * The element is optional, so input without data decodes with bit 0 of seen left clear.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "ru.veldarex.feature.basket.impl.data.models.CheckoutResponseDto",
      CheckoutResponseDtoSerializer,
      1).apply { addElement("data", true) }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(CheckoutResponseDataDtoSerializer.nullable)
  }

  public override fun serialize(encoder: Encoder, obj: CheckoutResponseDto) {
    val output = encoder.beginStructure(descriptor)
    // data is written only when it is non-null or the format encodes defaults. A null data leaves
    // an empty structure.
    if (output.shouldEncodeElementDefault(descriptor, 0) || obj.data != null) {
      output.encodeNullableSerializableElement<CheckoutResponseDataDto>(descriptor, 0,
          CheckoutResponseDataDtoSerializer, obj.data)
    }
    output.endStructure(descriptor)
  }

  /**
   * Reads at most the one element and passes its presence bit, together with the value, to the
   * CheckoutResponseDto constructor.
   */
  public override fun deserialize(decoder: Decoder): CheckoutResponseDto {
    var decoding: Boolean
    var seen: Int
    var data: CheckoutResponseDataDto?
    val input = decoder.beginStructure(descriptor)
    // The result is not used; elements are always read by index below.
    input.decodeSequentially()
    decoding = true
    seen = 0
    data = null
    while (decoding) {
      val index = input.decodeElementIndex(descriptor)
      // Any index other than 0 or DECODE_DONE raises UnknownFieldException.
      when (index) {
        DECODE_DONE -> decoding = false
        0 -> {
          // The nested CheckoutResponseDataDto is decoded by its own serializer, so its errors,
          // such as a missing title, propagate out of this call.
          data = input.decodeNullableSerializableElement<CheckoutResponseDataDto>(descriptor, 0,
              CheckoutResponseDataDtoSerializer, data)
          seen = seen or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // seen is 1 when data appeared, even as null, and 0 otherwise.
    return CheckoutResponseDto(seen, data)

  }
}
