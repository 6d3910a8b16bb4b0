// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package refund.data.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [Order].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object OrderSerializer : GeneratedSerializer<Order> {
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ru.veldarex.feature.refund.impl.data.models.Order") {
        // Optional and nullable, so {} decodes to Order(id = null).
        element("id", String.serializer().nullable.descriptor, isOptional = true)
      }

  /**
   * One nullable string serializer at descriptor index 0.
   */
  override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

  override fun serialize(encoder: Encoder, `value`: Order): Unit =
      encoder.encodeStructure(descriptor) {
        // A null id is skipped unless the format encodes defaults. With defaults off, Order("a1")
        // writes {"id":"a1"} and Order() writes {}.
        if (shouldEncodeElementDefault(descriptor, 0) || value.`id` != null) {
          encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.`id`)
        }
      }

  /**
   * Also reached from ChangeResponseDtoSerializer when a response carries a non-null order.
   */
  override fun deserialize(decoder: Decoder): Order = decoder.decodeStructure(descriptor) {
    var `id`: String? = null
    // Sequential decoders give element 0 directly.
    if (decodeSequentially()) {
      `id` = decodeNullableSerializableElement(descriptor, 0, String.serializer())
    }
    else while (true) {
      // Anything besides index 0 or DECODE_DONE raises UnknownFieldException.
      when (val index = decodeElementIndex(descriptor)) {
        DECODE_DONE -> break
        0, 
        -> {
          // On a repeated id key, the decoder receives the earlier string as previousValue.
          `id` = decodeNullableSerializableElement(descriptor, 0, String.serializer(), previousValue = `id`)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // There is no missing-field check, so absence and an explicit null both give id = null.
    Order(
      `id` = `id`,
    )
  }
}
