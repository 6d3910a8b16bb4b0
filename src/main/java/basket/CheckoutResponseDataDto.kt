/*
 * Holds a category title, a description and a list of recommendations. All three elements must be
 * present in the input, though each may be null. The matching serializer collects presence bits
 * and calls the secondary constructor, which throws when any element is missing.
 */
package basket

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CheckoutResponseDataDtoSerializer::class)
public data class CheckoutResponseDataDto(
  @SerialName("category_description")
  public val categoryDescription: String?,
  @SerialName("category_title")
  public val categoryTitle: String?,
  @SerialName("recommendations")
  public val recommendations: List<CheckoutRecommendationDto>?,
) {
  // Builds an instance from decoded elements; each bit of seen marks an element that was present.
  @OptIn(InternalSerializationApi::class)
  public constructor(
    seen: Int,
    categoryDescription: String?,
    categoryTitle: String?,
    recommendations: List<CheckoutRecommendationDto>?,
  ) : this(categoryDescription, categoryTitle, recommendations) {
    // All three bits must be set. For example, input with a description and a list but no title
    // gives seen 5, not 7, and throws.
    if (7 != (seen and 7)) {
      throwMissingFieldException(seen, 7, CheckoutResponseDataDtoSerializer.descriptor)
    }
  }

  public companion object {
    /**
     * Only index 2, the list of recommendations, needs a built serializer; the serializer reads it
     * by that index.
     */
    internal val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null,
        ListSerializer(CheckoutRecommendationDtoSerializer))
  }
}
