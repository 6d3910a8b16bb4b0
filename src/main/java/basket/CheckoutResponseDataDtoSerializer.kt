// UnknownFieldException is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Converts CheckoutResponseDataDto, which has three required nullable elements, and passes each
 * recommendation in the list to CheckoutRecommendationDtoSerializer through the shared list
 * serializer.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object CheckoutResponseDataDtoSerializer : GeneratedSerializer<CheckoutResponseDataDto> {
  /**
   * All three elements are required, so input lacking any of them fails in the DTO's constructor
   * even when the others are well formed.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "ru.veldarex.feature.basket.impl.data.models.CheckoutResponseDataDto",
      CheckoutResponseDataDtoSerializer,
      3).apply {
    addElement("category_description", false)
    addElement("category_title", false)
    addElement("recommendations", false)
  }

  /**
   * Index 2 reuses the list serializer from the DTO's companion. The unchecked cast holds only
   * while that array's third entry stays a list of recommendations.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer().nullable,
        String.serializer().nullable,
        (CheckoutResponseDataDto.childSerializers[2] as
            KSerializer<List<CheckoutRecommendationDto>>).nullable)
  }

  /**
   * Writes all three elements every time, null or not, because none of them has a default to fall
   * back on.
   */
  public override fun serialize(encoder: Encoder, obj: CheckoutResponseDataDto) {
    val output = encoder.beginStructure(descriptor)
    output.encodeNullableSerializableElement<String>(descriptor, 0, String.serializer(),
        obj.categoryDescription)
    output.encodeNullableSerializableElement<String>(descriptor, 1, String.serializer(),
        obj.categoryTitle)
    output.encodeNullableSerializableElement<List<CheckoutRecommendationDto>>(descriptor, 2,
        CheckoutResponseDataDto.childSerializers[2] as KSerializer<List<CheckoutRecommendationDto>>,
        obj.recommendations)
    output.endStructure(descriptor)
  }

  /**
   * Collects elements in decoder order, marks bits 1, 2 and 4 in seen, and leaves the required
   * check to the constructor.
   */
  public override fun deserialize(decoder: Decoder): CheckoutResponseDataDto {
    var decoding: Boolean
    var seen: Int
    var categoryDescription: String?
    var categoryTitle: String?
    var recommendations: List<CheckoutRecommendationDto>?
    val input = decoder.beginStructure(descriptor)
    // The cast is done once here, so the loop reuses the same serializer.
    val recommendationsSerializer =
        CheckoutResponseDataDto.childSerializers[2] as KSerializer<List<CheckoutRecommendationDto>>
    // The result is not used; elements are always read by index below.
    input.decodeSequentially()
    decoding = true
    seen = 0
    categoryDescription = null
    categoryTitle = null
    recommendations = null
    while (decoding) {
      // DECODE_DONE ends the loop, and any index above 2 raises UnknownFieldException.
      val index = input.decodeElementIndex(descriptor)
      when (index) {
        DECODE_DONE -> decoding = false
        0 -> {
          categoryDescription = input.decodeNullableSerializableElement<String>(descriptor, 0,
              String.serializer(), categoryDescription)
          seen = seen or 1
        }
        1 -> {
          categoryTitle = input.decodeNullableSerializableElement<String>(descriptor, 1,
              String.serializer(), categoryTitle)
          seen = seen or 2
        }
        2 -> {
          // Each recommendation in the list goes through CheckoutRecommendationDtoSerializer, so
          // one recommendation lacking a required element makes the whole response fail.
          recommendations = input.decodeNullableSerializableElement<List<CheckoutRecommendationDto>>(
              descriptor, 2, recommendationsSerializer, recommendations)
          seen = seen or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // With seen 7 the constructor returns normally; any other value throws for the missing
    // element.
    return CheckoutResponseDataDto(seen, categoryDescription, categoryTitle, recommendations)

  }
}
