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
 * Serializer for [ChangeResponseItemDto]; [ChangeResponseItemDto.metaItemId] is sent as "mata_item_id".
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ChangeResponseItemDtoSerializer : GeneratedSerializer<ChangeResponseItemDto> {
  /**
   * Element order fixes the indexes 0 to 4 that serialize and deserialize use. Reordering these
   * lines without updating both breaks the mapping.
   */
  override val descriptor: SerialDescriptor =
      buildClassSerialDescriptor("ru.veldarex.feature.refund.impl.data.models.ChangeResponseItemDto") {
        element("id", Int.serializer().nullable.descriptor, isOptional = true)
        // Only this key fills index 1, so a key spelled like the property name is not matched to
        // metaItemId.
        element("mata_item_id", Int.serializer().nullable.descriptor, isOptional = true)
        element("title", String.serializer().nullable.descriptor, isOptional = true)
        // Price decodes as a 32-bit Float, so a value like 19.99 is held as the nearest float
        // rather than exactly.
        element("price", Float.serializer().nullable.descriptor, isOptional = true)
        element("image", String.serializer().nullable.descriptor, isOptional = true)
      }

  /**
   * Array order must match descriptor indexes 0 to 4.
   */
  override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(Int.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable, Float.serializer().nullable,
        String.serializer().nullable)

  override fun serialize(encoder: Encoder, `value`: ChangeResponseItemDto): Unit =
      encoder.encodeStructure(descriptor) {
        // Each field follows the same rule: it is written if non-null or if the format encodes
        // defaults. With defaults off, an item with only id = 7 emits just {"id":7}.
        if (shouldEncodeElementDefault(descriptor, 0) || value.`id` != null) {
          encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.`id`)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.`metaItemId` != null) {
          // Encoded under the index-1 key from the descriptor, not under the property name.
          encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.`metaItemId`)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.`title` != null) {
          encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.`title`)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.`price` != null) {
          encodeNullableSerializableElement(descriptor, 3, Float.serializer(), value.`price`)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.`image` != null) {
          encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.`image`)
        }
      }

  /**
   * All fields start at null, so keys absent from the input keep the constructor defaults.
   */
  override fun deserialize(decoder: Decoder): ChangeResponseItemDto = decoder.decodeStructure(descriptor) {
    var `id`: Int? = null
    var `metaItemId`: Int? = null
    var `title`: String? = null
    var `price`: Float? = null
    var `image`: String? = null
    // Sequential decoders read all five elements in descriptor order with no index lookups.
    if (decodeSequentially()) {
      `id` = decodeNullableSerializableElement(descriptor, 0, Int.serializer())
      `metaItemId` = decodeNullableSerializableElement(descriptor, 1, Int.serializer())
      `title` = decodeNullableSerializableElement(descriptor, 2, String.serializer())
      `price` = decodeNullableSerializableElement(descriptor, 3, Float.serializer())
      `image` = decodeNullableSerializableElement(descriptor, 4, String.serializer())
    }
    else while (true) {
      // Keys may arrive in any order, and each index routes to its own variable.
      when (val index = decodeElementIndex(descriptor)) {
        DECODE_DONE -> break
        0, 
        -> {
          // The same index-and-previousValue pattern repeats for indexes 1 to 4 below.
          `id` = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), previousValue = `id`)
        }
        1, 
        -> {
          // previousValue lets the decoder see the earlier value if the same key repeats.
          `metaItemId` = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), previousValue =
              `metaItemId`)
        }
        2, 
        -> {
          `title` = decodeNullableSerializableElement(descriptor, 2, String.serializer(), previousValue =
              `title`)
        }
        3, 
        -> {
          `price` = decodeNullableSerializableElement(descriptor, 3, Float.serializer(), previousValue =
              `price`)
        }
        4, 
        -> {
          `image` = decodeNullableSerializableElement(descriptor, 4, String.serializer(), previousValue =
              `image`)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // There is no required-field check, so {} yields an item with all five fields null.
    ChangeResponseItemDto(
      `id` = `id`,
      `metaItemId` = `metaItemId`,
      `title` = `title`,
      `price` = `price`,
      `image` = `image`,
    )
  }
}
