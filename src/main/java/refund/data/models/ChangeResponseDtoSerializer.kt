// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package refund.data.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [ChangeResponseDto].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ChangeResponseDtoSerializer : GeneratedSerializer<ChangeResponseDto> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ru.veldarex.feature.refund.impl.data.models.ChangeResponseDto") {
        // Optional and nullable, so a response without "order" decodes to ChangeResponseDto(order
        // = null).
        element("order", OrderSerializer.nullable.descriptor, isOptional = true)
      }

  /**
   * The single entry matches descriptor index 0.
   */
  override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(OrderSerializer.nullable)

  override fun serialize(encoder: Encoder, `value`: ChangeResponseDto): Unit =
      encoder.encodeStructure(descriptor) {
        // A null order is omitted unless the format is set to encode defaults.
        if (shouldEncodeElementDefault(descriptor, 0) || value.`order` != null) {
          // OrderSerializer handles the nested object, and the nullable call writes null itself
          // when the check lets a null through.
          encodeNullableSerializableElement(descriptor, 0, OrderSerializer, value.`order`)
        }
      }

  override fun deserialize(decoder: Decoder): ChangeResponseDto = decoder.decodeStructure(descriptor) {
    var `order`: Order? = null
    // Sequential decoders give index 0 directly without reporting indexes.
    if (decodeSequentially()) {
      `order` = decodeNullableSerializableElement(descriptor, 0, OrderSerializer)
    }
    else while (true) {
      // Indexes other than 0 and DECODE_DONE raise UnknownFieldException.
      when (val index = decodeElementIndex(descriptor)) {
        DECODE_DONE -> break
        0, 
        -> {
          // A repeated "order" key passes the earlier object as previousValue, and the decoder
          // merges or replaces it.
          `order` = decodeNullableSerializableElement(descriptor, 0, OrderSerializer, previousValue =
              `order`)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // There is no missing-field check, so an absent key leaves order null.
    ChangeResponseDto(
      `order` = `order`,
    )
  }
}
