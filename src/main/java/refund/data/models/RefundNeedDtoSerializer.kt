// The serializer relies on kotlinx.serialization's plugin-internal classes.
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package refund.data.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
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
 * Serializer for [RefundNeedDto]; the "order_id" element is required but may be null.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object RefundNeedDtoSerializer : GeneratedSerializer<RefundNeedDto> {
  /**
   * isOptional = false together with a nullable descriptor lets {"order_id":null} decode while {}
   * fails.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ru.veldarex.feature.refund.impl.data.models.RefundNeedDto") {
        element("order_id", String.serializer().nullable.descriptor, isOptional = false)
      }

  /**
   * A single nullable string serializer for index 0.
   */
  override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

  override fun serialize(encoder: Encoder, `value`: RefundNeedDto): Unit =
      encoder.encodeStructure(descriptor) {
        // Written even when orderId is null, with no default check. Omitting it would make
        // deserialize reject this output with MissingFieldException.
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.`orderId`)
      }

  override fun deserialize(decoder: Decoder): RefundNeedDto = decoder.decodeStructure(descriptor) {
    var `orderId`: String? = null
    // Bit 0 marks that order_id was read. A null check cannot stand in for it, because null is a
    // legal decoded value.
    var seen = 0
    // Sequential decoders supply element 0 in order, so the bit is set without an index lookup.
    if (decodeSequentially()) {
      `orderId` = decodeNullableSerializableElement(descriptor, 0, String.serializer())
      seen = seen or 1
    }
    else while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        DECODE_DONE -> break
        0, 
        -> {
          // A repeated key passes the earlier value to the decoder as previousValue.
          `orderId` = decodeNullableSerializableElement(descriptor, 0, String.serializer(), previousValue =
              `orderId`)
          seen = seen or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // For example, {} leaves seen = 0 and throws here, while {"order_id":null} sets seen = 1 and
    // yields orderId = null.
    if ((seen and 1) == 0) {
      throw MissingFieldException("order_id", descriptor.serialName)
    }
    // orderId is passed as is, null included.
    RefundNeedDto(
      `orderId` = `orderId`,
    )
  }
}
