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
 * Serializer for [ChangeListResponseDataDto].
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ChangeListResponseDataDtoSerializer : GeneratedSerializer<ChangeListResponseDataDto> {
  /**
   * Taken from companion index 1, whose ListSerializer of ChangeResponseItemDtoSerializer makes
   * the cast hold. Index 0 there is null, so only index 1 is read.
   */
  @Suppress("UNCHECKED_CAST")
  private val itemsSerializer: KSerializer<List<ChangeResponseItemDto>> =
      ChangeListResponseDataDto.childSerializers[1] as KSerializer<List<ChangeResponseItemDto>>

  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ru.veldarex.feature.refund.impl.data.models.ChangeListResponseDataDto") {
        // Both elements are optional and nullable, so a missing key leaves the field null rather
        // than raising MissingFieldException.
        element("available", Int.serializer().nullable.descriptor, isOptional = true)
        element("items", itemsSerializer.nullable.descriptor, isOptional = true)
      }

  /**
   * Returns nullable serializers in descriptor order, unlike the companion array, whose first slot
   * is null.
   */
  override fun childSerializers(): kotlin.Array<KSerializer<*>> {
      return arrayOf(Int.serializer().nullable,
          itemsSerializer.nullable)
      }

  override fun serialize(encoder: Encoder, `value`: ChangeListResponseDataDto): Unit =
      encoder.encodeStructure(descriptor) {
        // A null field is written only when the format asks for defaults. With that off, available
        // = null and items = [x] emit just the items key.
        if (shouldEncodeElementDefault(descriptor, 0) || value.`available` != null) {
          encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.`available`)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.`items` != null) {
          // The non-null itemsSerializer is enough here because the nullable encode call writes a
          // null value itself.
          encodeNullableSerializableElement(descriptor, 1, itemsSerializer, value.`items`)
        }
      }

  override fun deserialize(decoder: Decoder): ChangeListResponseDataDto =
      decoder.decodeStructure(descriptor) {
    var `available`: Int? = null
    var `items`: List<ChangeResponseItemDto>? = null
    // Sequential decoders supply both elements in order, so no index lookup is needed.
    if (decodeSequentially()) {
      `available` = decodeNullableSerializableElement(descriptor, 0, Int.serializer())
      `items` = decodeNullableSerializableElement(descriptor, 1,
          itemsSerializer)
    }
    else while (true) {
      when (val index = decodeElementIndex(descriptor)) {
        DECODE_DONE -> break
        0, 
        -> {
          `available` = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), previousValue =
              `available`)
        }
        1, 
        -> {
          // previousValue passes the list from an earlier items key to the decoder, which decides
          // whether to merge or replace it.
          `items` = decodeNullableSerializableElement(descriptor, 1,
              itemsSerializer, previousValue = `items`)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // Keys that never appeared stay null, matching the constructor defaults.
    ChangeListResponseDataDto(
      `available` = `available`,
      `items` = `items`,
    )
  }
}
