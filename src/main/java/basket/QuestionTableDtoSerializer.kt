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
 * Converts QuestionTableDto, whose two elements are both optional, using the list serializers kept
 * in the DTO's companion.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object QuestionTableDtoSerializer : GeneratedSerializer<QuestionTableDto> {
  /**
   * Both elements are optional, so an empty object decodes to a table whose body and header are
   * null.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "ru.veldarex.feature.basket.impl.data.models.QuestionTableDto",
      QuestionTableDtoSerializer,
      2).apply {
    addElement("body", true)
    addElement("header", true)
  }

  /**
   * Wraps the companion's non-null list serializers as nullable because both properties accept
   * null. The casts rely on index 0 being the nested list and index 1 the flat one.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf((QuestionTableDto.childSerializers[0] as KSerializer<List<List<String>>>).nullable,
        (QuestionTableDto.childSerializers[1] as KSerializer<List<String>>).nullable)
  }

  public override fun serialize(encoder: Encoder, obj: QuestionTableDto) {
    val output = encoder.beginStructure(descriptor)
    // Absent or null elements are skipped unless the format encodes defaults, so a table with only
    // a header writes just that element.
    if (output.shouldEncodeElementDefault(descriptor, 0) || obj.body != null) {
      output.encodeNullableSerializableElement<List<List<String>>>(descriptor, 0,
          QuestionTableDto.childSerializers[0] as KSerializer<List<List<String>>>, obj.body)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || obj.header != null) {
      output.encodeNullableSerializableElement<List<String>>(descriptor, 1,
          QuestionTableDto.childSerializers[1] as KSerializer<List<String>>, obj.header)
    }
    output.endStructure(descriptor)
  }

  /**
   * Reads each element by index and sets bit 1 for body and bit 2 for header. It then hands seen
   * to the constructor, which leaves unseen elements null.
   */
  public override fun deserialize(decoder: Decoder): QuestionTableDto {
    var seen: Int
    var decoding: Boolean
    var body: List<List<String>>?
    var header: List<String>?
    val input = decoder.beginStructure(descriptor)
    // The result is not used; elements are always read by index below.
    input.decodeSequentially()
    body = null
    header = null
    seen = 0
    decoding = true
    while (decoding) {
      // DECODE_DONE ends the loop, and any index other than 0 or 1 raises UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        DECODE_DONE -> decoding = false
        0 -> {
          // Body rows are lists of non-null strings, so this element serializer rejects a null
          // entry inside a row.
          body = input.decodeNullableSerializableElement<List<List<String>>>(descriptor, 0,
              QuestionTableDto.childSerializers[0] as KSerializer<List<List<String>>>, body)
          seen = seen or 1
        }
        1 -> {
          header = input.decodeNullableSerializableElement<List<String>>(descriptor, 1,
              QuestionTableDto.childSerializers[1] as KSerializer<List<String>>, header)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // For input that has only a header, seen is 2, so the constructor keeps the header and sets
    // body to null.
    return QuestionTableDto(seen, body, header)

  }
}
