// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package refund.data.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [ChangeBodyDto]; the "items" element is required.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ChangeBodyDtoSerializer : GeneratedSerializer<ChangeBodyDto> {
  /**
   * The cast holds only while index 0 of ChangeBodyDto.childSerializers stays a serializer of
   * Set<Int>.
   */
  @Suppress("UNCHECKED_CAST")
  private val itemsSerializer: KSerializer<Set<Int>> =
      ChangeBodyDto.childSerializers[0] as KSerializer<Set<Int>>

  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ru.veldarex.feature.refund.impl.data.models.ChangeBodyDto") {
        // Element index 0 here is the index that serialize and deserialize use below.
        element("items", itemsSerializer.descriptor, isOptional = false)
      }

  override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(ChangeBodyDto.childSerializers[0])

  override fun serialize(encoder: Encoder, `value`: ChangeBodyDto): Unit =
      encoder.encodeStructure(descriptor) {
        // Written unconditionally, since the element is not optional and the value is never null.
        encodeSerializableElement(descriptor, 0, itemsSerializer, value.`items`)
      }

  override fun deserialize(decoder: Decoder): ChangeBodyDto = decoder.decodeStructure(descriptor) {
    var `items`: Set<Int>? = null
    // Bit 0 records that "items" was decoded, and the missing-field test checks this bit rather
    // than a null.
    var seen = 0
    // Sequential decoders deliver every element in descriptor order, so the index lookup is
    // skipped and the bit is set directly.
    if (decodeSequentially()) {
      `items` = decodeSerializableElement(descriptor, 0, itemsSerializer)
      seen = seen or 1
    }
    else while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        DECODE_DONE -> break
        0, 
        -> {
          // previousValue hands any earlier decode of a repeated key to the decoder.
          `items` = decodeSerializableElement(descriptor, 0, itemsSerializer, previousValue =
              `items`)
          seen = seen or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Input such as {} leaves bit 0 clear and fails here instead of building a DTO.
    if ((seen and 1) == 0) {
      throw MissingFieldException("items", descriptor.serialName)
    }
    // Reached only after bit 0 is set, which means items has been assigned.
    ChangeBodyDto(`items`!!)
  }
}
