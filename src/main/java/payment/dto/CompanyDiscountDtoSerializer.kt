// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payment.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Maps the five nullable fields of CompanyDiscountDto to element indices 0 to 4 in constructor
 * order, and every read and write below uses these same indices.
 */
@OptIn(InternalSerializationApi::class)
public object CompanyDiscountDtoSerializer : GeneratedSerializer<CompanyDiscountDto> {
  /**
   * Every element is registered as optional, so an input that lacks any key still decodes; the
   * index order here must match serialize, deserialize and childSerializers.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.example.feature.payment.impl.paymentways.data.models.CompanyDiscountDto", this, 5).also {
      it.addElement("description", true)
      it.addElement("id", true)
      it.addElement("image_url", true)
      it.addElement("is_selected", true)
      it.addElement("title", true)
      
    }

  /**
   * Writes elements in index order inside one structure; beginStructure must come first and
   * endStructure last, or the encoder's output is left unbalanced.
   */
  override fun serialize(encoder: Encoder, value: CompanyDiscountDto) {
    val compositeOutput = encoder.beginStructure(descriptor)
    // A null field is skipped unless the format asks to encode defaults, so with default settings
    // a value with only id set writes just that one key.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.description != null) compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.description)
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.id != null) compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.id)
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.imageUrl != null) compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.imageUrl)
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.isSelected != null) compositeOutput.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.isSelected)
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.title != null) compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.title)
    compositeOutput.endStructure(descriptor)
  }

  /**
   * Reads keys in whatever order the decoder yields them until DECODE_DONE, then builds the value;
   * any key never seen ends up null.
   */
  override fun deserialize(decoder: Decoder): CompanyDiscountDto {
    var description: kotlin.String? = null
    var id: kotlin.String? = null
    var imageUrl: kotlin.String? = null
    var isSelected: kotlin.Boolean? = null
    var title: kotlin.String? = null
    // One bit per element that was present in the input.
    val bitMask = IntArray(1)
    val compositeInput = decoder.beginStructure(descriptor)
    mainLoop@ while (true) {
      // Any index other than 0 to 4 or DECODE_DONE falls to the else branch and throws
      // UnknownFieldException.
      val index = compositeInput.decodeElementIndex(descriptor)
      when (index) {
        0 -> {
          // If the key repeats, the later string replaces the earlier one; the current value is
          // only passed in as the previous one.
          description = compositeInput.decodeNullableSerializableElement(descriptor, 0, String.serializer(), description)
          bitMask[0] = bitMask[0] or 0x1
        }
        1 -> {
          id = compositeInput.decodeNullableSerializableElement(descriptor, 1, String.serializer(), id)
          bitMask[0] = bitMask[0] or 0x2
        }
        2 -> {
          imageUrl = compositeInput.decodeNullableSerializableElement(descriptor, 2, String.serializer(), imageUrl)
          bitMask[0] = bitMask[0] or 0x4
        }
        3 -> {
          isSelected = compositeInput.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), isSelected)
          bitMask[0] = bitMask[0] or 0x8
        }
        4 -> {
          title = compositeInput.decodeNullableSerializableElement(descriptor, 4, String.serializer(), title)
          bitMask[0] = bitMask[0] or 0x10
        }
        CompositeDecoder.DECODE_DONE -> break@mainLoop
        else -> throw UnknownFieldException(index)
      }
    }
    compositeInput.endStructure(descriptor)
    // Bits left unset mean the key was absent; for example input with only id and title sets 0x2
    // and 0x10, giving 0x12, and the other three fields are null.
    return CompanyDiscountDto(
      if (bitMask[0] and 0x1 == 0) null else description,
      if (bitMask[0] and 0x2 == 0) null else id,
      if (bitMask[0] and 0x4 == 0) null else imageUrl,
      if (bitMask[0] and 0x8 == 0) null else isSelected,
      if (bitMask[0] and 0x10 == 0) null else title
    )
  }

  /**
   * Nullable serializers in element index order, one per constructor field.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    Boolean.serializer().nullable,
    String.serializer().nullable
  )
}
